// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// camera-pipe-integration's UseCaseCameraImpl and UseCaseSurfaceManager as CameraSuspendLambda case 22 (close) sees them.
package x

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class OwnsExecutor { fun a(): Boolean = throw UnsupportedOperationException() }
class ExecutorHolder(@JvmField val e: OwnsExecutor) { fun a(): Any = throw UnsupportedOperationException() }
class v0_2(@JvmField val a_3: ExecutorHolder, @JvmField val i: Lazy<Any?>)
class Stopper { fun b(): Unit = throw UnsupportedOperationException() }
class p1_2(@JvmField val c: Stopper) {
    @JvmField val e = Any()
    @JvmField var f: Job? = null
    @JvmField var h: Any? = null
    @JvmField var i: CompletableDeferred<Unit>? = null
    fun e(): Unit = throw UnsupportedOperationException()
}
