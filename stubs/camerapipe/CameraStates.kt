// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// CameraSuspendLambda cases 4 and 5: a camera-pipe CameraState (Open/Closed/Closing/Unopened, mapping
// uncertain), the OpenVirtualCameraResult they give, and a wrapper awaited before a two-second delay.
package camerapipe

sealed class CameraState
class CameraStateOpen : CameraState()
class CameraStateClosing(@JvmField val cameraErrorCode: Any?) : CameraState()
class CameraStateClosed(@JvmField val cameraErrorCode: Any?) : CameraState()
class CameraStateUnopened : CameraState()
class OpenVirtualCameraResult(@JvmField val virtualCamera: Any?, @JvmField val lastCameraError: Any?, @JvmField val defaultsMask: Int)
class PendingCompletion(@JvmField val completion: Any?)
