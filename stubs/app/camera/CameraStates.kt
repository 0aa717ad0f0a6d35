// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// CameraSuspendLambda cases 4 and 5: a camera-pipe CameraState (Open/Closed/Closing/Unopened, mapping
// uncertain), the OpenVirtualCameraResult they give, and a wrapper awaited before a two-second delay.
package app.camera

sealed class v1_2
class y1_2 : v1_2()
class x1_2(@JvmField val a: Any?) : v1_2()
class w1_2(@JvmField val i: Any?) : v1_2()
class g2_2 : v1_2()
class z2_2(@JvmField val camera: Any?, @JvmField val error: Any?, @JvmField val kind: Int)
class f2_2(@JvmField val h: Any?)
