package app.history;

import e3.u_2;

import p2.v0_2;

/**
 * Holds fetchHistory's state across suspension.
 */
public final class HistoryContinuation extends t8.c_2 {
    public v0_2 selectedId;
    public u_2 items;
    public v0_2 ringState;
    public v0_2 typeState;
    public Object result;
    public int stateBits;

    public HistoryContinuation(r8.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call; fetchHistory is re-entered with null arguments and
        // this object carrying the state.
        this.stateBits |= Integer.MIN_VALUE;
        return PairingScreenKt.fetchHistory(null, null, null, null, null, this);
    }
}
