/*
 * Flow that, on each collect, wraps the downstream collector in a new PresenceFlowMapper and
 * collects the upstream flow into it. Every value therefore passes through that mapper before
 * reaching the collector.
 */
package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Passes the upstream values through a [PresenceFlowMapper] of the given kind. */
public final class WrappedFlow implements Flow {
    /**
     * 0 makes a mapper of kind 0; any other value makes one of kind 2.
     */
    public final int kind;
    public final Flow upstream;

    public WrappedFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    // A fresh mapper per collect keeps separate collections from sharing a mapper.
                    PresenceFlowMapper mapper = new PresenceFlowMapper(collector, 0);
                    Object result = upstream.collect(mapper, continuation);
                    // The suspended marker is passed up so the caller suspends too; any other
                    // outcome means upstream finished, reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    PresenceFlowMapper mapper = new PresenceFlowMapper(collector, 2);
                    Object result = upstream.collect(mapper, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
