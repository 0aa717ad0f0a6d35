// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// camera-core's futures as CameraSuspendLambda case 23 sees them: d wraps each termination future, and
// j_2 (a ListFuture: list, allMustSucceed, executor) gathers them.
package s0

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object g_2 { @JvmStatic fun d(future: ListenableFuture<*>): ListenableFuture<*> = throw UnsupportedOperationException() }
class j_2(@JvmField val futures: List<Any?>, @JvmField val allMustSucceed: Boolean, @JvmField val executor: Executor)
