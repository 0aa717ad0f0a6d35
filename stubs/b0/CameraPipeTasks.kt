// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// What CameraSuspendLambda cases 1, 3, 5, 8, 10, 12 and 24 use.
package b0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateSource(@JvmField val u: Flow<Any?>)
class Closer { fun d(): Unit = throw UnsupportedOperationException() }
class c_2(@JvmField val a: StateSource, @JvmField val d: Closer)
class b_2(@JvmField val kind: Int, @JvmField val captured: Any?, @JvmField val label: Int)
class x0_2(@JvmField val b0: Flow<Any?>)
class w0_2(@JvmField val kind: Int, @JvmField val model: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
}
class l_2(@JvmField val u: Flow<Any?>) { fun a(): Unit = throw UnsupportedOperationException() }
class g0_2(@JvmField val first: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
class c0_2(@JvmField val first: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
class a_2 { fun a(): Unit = throw UnsupportedOperationException() }
class BackendScope(@JvmField val a: CoroutineScope)
class BackendJob(@JvmField val e: Job)
class h0_2(@JvmField val a: BackendScope, @JvmField val b: BackendJob)
