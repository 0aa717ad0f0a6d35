/*
 * Keeps the state of a suspended fetchHistory call: the cursor, item list, loading and failed
 * flags, the last result and a state word. Resuming stores the result and calls fetchHistory
 * again, passing this object and nulls for the other values.
 */
package app.history;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryContinuation extends ContinuationImpl {
    public MutableState cursor;
    public SnapshotStateList items;
    public MutableState loading;
    public MutableState failed;
    public Object result;
    public int stateBits;

    public HistoryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of stateBits without clearing the other bits, so the lower bits keep
        // their value when fetchHistory is re-entered.
        this.stateBits |= Integer.MIN_VALUE;
        // All value arguments are null, so fetchHistory gets everything it needs from this
        // continuation's fields.
        return HistoryScreenKt.fetchHistory(null, null, null, null, null, this);
    }
}
