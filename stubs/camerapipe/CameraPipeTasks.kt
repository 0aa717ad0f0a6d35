// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// What CameraSuspendLambda cases 1, 3, 5, 8, 10, 12 and 24 use.
package camerapipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateSource(@JvmField val state: Flow<Any?>)
class Closer { fun d(): Unit = throw UnsupportedOperationException() }
class ActiveCameraHandle(@JvmField val stateSource: StateSource, @JvmField val closer: Closer)
class CameraStatePredicate(@JvmField val kind: Int, @JvmField val captured: Any?, @JvmField val label: Int)
class CollectedFlowOwner(@JvmField val flow: Flow<Any?>)
class OwnerFlowCollector(@JvmField val kind: Int, @JvmField val model: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException()
}
class VirtualCameraState(@JvmField val state: Flow<Any?>) { fun disconnect(): Unit = throw UnsupportedOperationException() }
class PipeScopeBlock(@JvmField val first: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
class MergedScopeBlock(@JvmField val first: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
class WakeLockCallback { fun invoke(): Unit = throw UnsupportedOperationException() }
class BackendScope(@JvmField val globalScope: CoroutineScope)
class BackendJob(@JvmField val job: Job)
class Camera2Backend(@JvmField val threads: BackendScope, @JvmField val backendJob: BackendJob)
