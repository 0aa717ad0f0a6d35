/*
 * A frame callback that takes a frame time in nanoseconds and carries a kind and a block, plus an
 * interaction tracker marker type.
 */
package tracking

// R8-merged frame and interaction lambdas of MergedSuspendLambda cases 12 and 20 (unidentified): bare declarations.
class FrameCallbackAdapter(@JvmField val kind: Int, @JvmField val block: Any?) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long): Unit = throw UnsupportedOperationException()
}
class InteractionTracker
