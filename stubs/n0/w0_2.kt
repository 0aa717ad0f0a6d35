// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// camera-core's DeferrableSurface as CameraSuspendLambda case 23 sees it (c = getTerminationFuture).
package n0

import com.google.common.util.concurrent.ListenableFuture

class w0_2 { fun c(): ListenableFuture<Void> = throw UnsupportedOperationException() }
