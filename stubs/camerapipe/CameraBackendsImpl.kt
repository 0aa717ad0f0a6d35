// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// camera-pipe's CameraBackends as CameraSuspendLambda case 12 (shutdown) sees them.
package camerapipe

class CameraBackendsImpl(@JvmField val activeCameraBackends: Map<Any?, Any?>)
