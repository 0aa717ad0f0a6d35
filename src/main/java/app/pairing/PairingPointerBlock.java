/*
 * Blocks pointer input by awaiting pointer events in the Main pass for as long as its coroutine
 * runs, dropping each event it receives. create binds the AwaitPointerEventScope receiver to a
 * fresh instance, invoke builds such an instance and starts it, and invokeSuspend holds the loop,
 * which is re-entered on every resume. The block never returns normally; it ends only when a
 * failure, such as cancellation, arrives as a resume result.
 */
package app.pairing;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;

/** Takes every pointer event for as long as the overlay is shown, so none reaches the home screen. */
public final class PairingPointerBlock extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope, set only by create, so invokeSuspend must run on an instance that create
     * produced.
     */
    private Object scope;

    public PairingPointerBlock(Continuation completion) {
        // Arity 2 matches Function2: the receiver scope and the continuation.
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PairingPointerBlock block = new PairingPointerBlock(completion);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PairingPointerBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On a resume, result holds the awaited event or a failure; a failure is rethrown here,
        // and that is the only way out of the loop.
        ResultKt.throwOnFailure(result);
        // An event that is ready at once is discarded and the next one awaited; the loop is left
        // only when awaitPointerEvent suspends.
        while (((AwaitPointerEventScope) this.scope).awaitPointerEvent(PointerEventPass.Main, this) != CoroutineSingletons.COROUTINE_SUSPENDED) {
        }
        // Passes the suspension marker up; the next event resumes the continuation, which
        // re-enters invokeSuspend and starts the loop again.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
