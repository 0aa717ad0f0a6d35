// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// What CameraSuspendLambda case 10 (a delayed close under a lock) uses.
package d0

class r_2(@JvmField val V: Any?) {
    @JvmField val W = Any()
    @JvmField var T = false
    @JvmField var S = 0
    @JvmField var X: Any? = null
}
