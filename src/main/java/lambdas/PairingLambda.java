/*
 * Two confirm callbacks share one Function0, picked by kind, with three untyped slots that each
 * branch casts to what it needs. Kind 1 launches the RequestPair coroutine on the given scope and
 * switches the screen holder straight away, without waiting for the request. RequestPair is a
 * one-step suspend state machine around PairingStore.requestPair. Every other kind takes the
 * delete path, handing the progress and message holders to the PairingToggleHandler that
 * deleteAccount receives.
 */
package lambdas;

import androidx.compose.runtime.MutableState;

import app.pairing.Screen;
import app.pairing2.PairingToggleHandler;

import com.branorel.app.data.PairingStore;
import com.branorel.app.data.PendingPeer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog confirm actions of the root and the footer. Kind 1 (scope, peer, screen holder) sends a
 * pair request to the peer and opens the pairing sheet, where the request shows as waiting. Kind
 * 3 (delete dialog, progress and message holders) closes the dialog and deletes the account.
 */
public final class PairingLambda implements Function0 {
    /**
     * The slot types depend on kind, so passing the wrong objects fails with ClassCastException
     * only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PairingLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // launch returns at once, so the screen is set to PAIRING below before requestPair
                // has run or finished.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestPair((PendingPeer) this.second, null));
                ((MutableState) this.third).setValue(Screen.PAIRING);
                return Unit.INSTANCE;
            // Not only kind 3: every kind other than 1 runs this delete path.
            default:
                ((MutableState) this.first).setValue(Boolean.FALSE);
                ((MutableState) this.second).setValue(Boolean.TRUE);
                // The dialog is already closed and the progress holder set true before
                // deleteAccount is called.
                PairingStore.INSTANCE.deleteAccount(new PairingToggleHandler((MutableState) this.second, (MutableState) this.third, 1));
                return Unit.INSTANCE;
        }
    }

    /** The coroutine of kind 1: PairingStore.requestPair, whose failure the store records itself. */
    static final class RequestPair extends SuspendLambda implements Function2<Object, Object, Object> {
        final PendingPeer peer;
        int label;

        RequestPair(PendingPeer peer, Continuation completion) {
            super(2, completion);
            this.peer = peer;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            // Each launch gets a fresh instance carrying the same peer, so its label starts at 0.
            return new RequestPair(this.peer, completion);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((RequestPair) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // If the coroutine is resumed with a failure, this rethrows it here.
            ResultKt.throwOnFailure(result);
            // On the first run, label 0 becomes 1 before the call, so resuming after a suspension
            // skips the request and returns Unit. A call that does not suspend finishes at once.
            if (this.label == 0) {
                this.label = 1;
                if (PairingStore.INSTANCE.requestPair(this.peer, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
