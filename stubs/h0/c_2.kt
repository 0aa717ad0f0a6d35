// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// The ListenableFuture await that CameraSuspendLambda case 23 ends with.
package h0

object c_2 { @JvmStatic suspend fun j(future: Any?): Any? = throw UnsupportedOperationException() }
