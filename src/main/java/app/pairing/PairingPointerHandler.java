/*
 * Provides one shared pointer input handler. For each pointer input scope it runs a new
 * PairingPointerBlock inside awaitPointerEventScope. If that call suspends, the suspension marker
 * is returned; when it completes, the handler returns Unit.
 */
package app.pairing;

import androidx.activity.compose.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.foundation.lazy.*;
import androidx.compose.foundation.shape.*;
import androidx.compose.foundation.text.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.*;
import androidx.compose.runtime.saveable.*;
import androidx.compose.ui.*;
import androidx.compose.ui.draw.*;
import androidx.compose.ui.graphics.*;
import androidx.compose.ui.layout.*;
import androidx.compose.ui.node.*;
import androidx.compose.ui.platform.*;
import androidx.compose.ui.res.*;
import androidx.compose.ui.text.font.*;
import androidx.compose.ui.unit.*;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.*;
import kotlin.*;
import kotlin.collections.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.*;
import kotlin.coroutines.jvm.internal.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.text.*;
import kotlinx.coroutines.*;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;





public final class PairingPointerHandler implements PointerInputEventHandler {
    /**
     * The handler has no fields, so one instance can serve every pointer input modifier.
     */
    public static final PairingPointerHandler INSTANCE = new PairingPointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // A new block is made on each call, so no pointer state carries over between scopes.
        Object result = pointerInputScope.awaitPointerEventScope(new PairingPointerBlock(null), continuation);
        // Passing COROUTINE_SUSPENDED back lets the caller resume later instead of treating this
        // as a finished result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
