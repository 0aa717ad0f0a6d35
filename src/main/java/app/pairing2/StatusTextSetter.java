/*
 * A zero-argument click handler that passes a fixed PairingTab to the setter: index 0 gives Name,
 * 1 gives Show, and any other index gives Scan.
 */
package app.pairing2;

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


public final class StatusTextSetter implements Function0 {
    public final int index;
    /**
     * Receives one PairingTab on each invoke; whatever it returns is ignored.
     */
    public final Function1 setter;

    public StatusTextSetter(int index, Function1 setter) {
        this.index = index;
        this.setter = setter;
    }

    @Override
    public final Object invoke() {
        // Indexes above 1 and negative ones all select Scan.
        switch (index) {
            case 0:
                setter.invoke(PairingTab.Name);
                break;
            case 1:
                setter.invoke(PairingTab.Show);
                break;
            default:
                setter.invoke(PairingTab.Scan);
                break;
        }
        // Returns Unit so the object can serve wherever a Function0 click handler is expected.
        return Unit.INSTANCE;
    }
}
