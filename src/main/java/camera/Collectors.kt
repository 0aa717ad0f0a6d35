/*
 * Two FlowCollector shapes told apart by kind: one captures a single target, the other two values;
 * both accept any element type through emit.
 */
package camera

import kotlinx.coroutines.flow.FlowCollector

// R8-merged FlowCollector lambdas of MergedSuspendLambda's library cases (camera-pipe state, compose ui/foundation
// trackers); the classes they stand for are not known: bare declarations of what MergedSuspendLambda constructs.
class ValueCollector(@JvmField val kind: Int, @JvmField val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
}

class ScopedCollector(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
}
