// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// The ListenableFuture await that CameraSuspendLambda case 23 ends with.
package cameracore

/**
 * Always throws and accepts any argument, whereas the coroutines ListenableFuture await suspends
 * until the future completes, then returns its value or rethrows its failure.
 */
object FutureAwait { @JvmStatic suspend fun await(future: Any?): Any? = throw UnsupportedOperationException() }
