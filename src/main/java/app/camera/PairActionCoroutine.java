/*
 * A coroutine started from a broadcast receiver that turns a notification action into an accept or
 * a decline call on the pairing store for one uid. It then finishes the broadcast's pending
 * result. The intent's action picks the call; any other action makes no call and finishes at once.
 * label records that the call has started, so a resume after the store suspends goes straight to
 * finishing.
 */
package app.camera;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.branorel.app.data.PairingStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body selected by kind: 4 accepts or declines a pair request from the notification's action. */
public final class PairActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final String uid;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int kind;
    public int label;

    public PairActionCoroutine(Intent intent, String uid, BroadcastReceiver.PendingResult pendingResult, Continuation continuation, int kind) {
        super(2, continuation);
        this.intent = intent;
        this.uid = uid;
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PairActionCoroutine(intent, uid, pendingResult, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PairActionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The broadcast's pending result is finished however the call ends.
        try {
            ResultKt.throwOnFailure(result);
            // On the first pass label is 0. A resume after suspension finds 1, skips the call and
            // falls through to finish.
            if (label == 0) {
                label = 1;
                Object callResult = Unit.INSTANCE;
                if ("com.branorel.app.PAIR_ACCEPT".equals(intent.getAction())) {
                    callResult = PairingStore.INSTANCE.acceptRequest(uid, this);
                } else if ("com.branorel.app.PAIR_DECLINE".equals(intent.getAction())) {
                    callResult = PairingStore.INSTANCE.declineRequest(uid, this);
                }
                // When the store call suspends, this returns without finishing. The pending result
                // is finished on the resume that completes the call.
                if (callResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return callResult;
                }
            }
        } catch (Throwable throwable) {
            // A failure, whether passed in on resume or thrown by the store call, still finishes
            // the pending result before it propagates.
            pendingResult.finish();
            throw sneakyThrow(throwable);
        }
        pendingResult.finish();
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
