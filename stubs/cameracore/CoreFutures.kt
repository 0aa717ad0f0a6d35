// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// camera-core's futures as CameraSuspendLambda case 23 sees them: d wraps each termination future, and
// ListFuture (a ListFuture: list, allMustSucceed, executor) gathers them.
package cameracore

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Throws; camera-core's returns a wrapper whose cancelling leaves the input running.
 */
object CoreFutures { @JvmStatic fun nonCancellationPropagating(future: ListenableFuture<*>): ListenableFuture<*> = throw UnsupportedOperationException() }
class ListFuture(@JvmField val futures: List<Any?>, @JvmField val allMustSucceed: Boolean, @JvmField val executor: Executor)
