/*
 * A two-argument suspend lambda; kind picks its body, and first and second carry its inputs.
 * invoke uses create to build a fresh copy bound to the given continuation and then starts it with
 * Unit, so each run has its own state. Neither body suspends, so invokeSuspend finishes in one
 * step and returns Unit.
 */
package app.camera;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.State;

import com.branorel.app.data.PairingState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Effects of the pairing sheet. Kind 7 (state, onClose) closes the sheet once paired; kind 8
 * (launcher, permission holder) asks for the camera when it is not granted yet.
 */
public final class EffectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public EffectTask(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectTask(this.first, this.second, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EffectTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the value passed on resume is a failure, it is rethrown here, before either body
        // runs.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 7:
                if (((PairingState) this.first).isPaired()) {
                    ((Function0) this.second).invoke();
                }
                return Unit.INSTANCE;
            // Every kind other than 7 lands here: first must be the launcher and second a Boolean
            // State, and the request is made only while that state reads false.
            default:
                if (!((Boolean) ((State) this.second).getValue()).booleanValue()) {
                    ((ManagedActivityResultLauncher) this.first).launch("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
        }
    }
}
