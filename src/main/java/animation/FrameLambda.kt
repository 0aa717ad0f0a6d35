/*
 * A frame callback taking the frame time in nanoseconds; calling it always throws
 * UnsupportedOperationException.
 */
package animation

// An R8-merged empty frame lambda (MergedSuspendLambda case 12 hands it to FrameCallbackAdapter; CameraSuspendLambda
// cases 16 and 18 wait a frame with it): bare declaration.
class FrameLambda(@JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long): Unit = throw UnsupportedOperationException()
}
