// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; they are
// named after their use there. See androidx/camera/README.md.
// What CameraSuspendLambda case 11 uses.
package camerapipe

class Part { fun g(): Unit = throw UnsupportedOperationException() }
class ReleasablePair(@JvmField val first: Part?, @JvmField val second: Part?)
