/*
 * A coroutine body with two behaviors chosen by index, both reading a PairingState snapshot and
 * writing errorState. Index 0 clears the shown error when the state records a decline. Any other
 * index, when the state holds an error, shows "failed" and then clears the store's last error.
 * Neither body suspends, so each runs to completion on its first invokeSuspend call.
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

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;




public final class ClearErrorState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final MutableState errorState;
    public final PairingState state;

    public ClearErrorState(PairingState state, MutableState errorState, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.state = state;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (index) {
            case 0:
                MutableState errorState = this.errorState;
                return new ClearErrorState(this.state, errorState, continuation, 0);
            default:
                errorState = this.errorState;
                return new ClearErrorState(this.state, errorState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (index) {
            case 0:
                return ((ClearErrorState) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClearErrorState) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (index) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resumption value carries a failure, so the body
                // only runs on a normal start.
                ResultKt.throwOnFailure(result);
                // The shown error is cleared only while a decline is recorded; otherwise the
                // errorState keeps its value.
                if (this.state.getLastDeclinedBy() != null) {
                    MutableState errorState = this.errorState;
                    errorState.setValue(null);
                }
                return Unit.INSTANCE;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only a non-null last error triggers the update; when it is null, errorState
                // keeps its value and the store is not touched.
                if (this.state.getLastError() != null) {
                    this.errorState.setValue("failed");
                    // The store is cleared after errorState is set, so the message is already
                    // shown by the time the stored error goes away.
                    PairingStore.INSTANCE.clearLastError();
                }
                return Unit.INSTANCE;
        }
    }
}
