// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// What CameraSuspendLambda case 11 uses.
package e0

class Part { fun g(): Unit = throw UnsupportedOperationException() }
class l_2(@JvmField val a: Part?, @JvmField val b: Part?)
