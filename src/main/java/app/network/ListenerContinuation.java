/*
 * Continuation that carries a suspended PresenceFlowMapper.emit call back into that emit when it
 * resumes.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListenerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PresenceFlowMapper owner;

    public ListenerContinuation(PresenceFlowMapper owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps result in its public field. It then re-enters emit
        // with null as the value and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
