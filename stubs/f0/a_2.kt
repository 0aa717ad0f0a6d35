// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of
// camera-camera2-pipe(-integration) / camera-core internals that only library cases reference; the first
// commit's obfuscated names are kept, as the real classes are not known. See androidx/camera/README.md.
// camera-pipe's CameraBackends as CameraSuspendLambda case 12 (shutdown) sees them.
package f0

class a_2(@JvmField val c: Map<Any?, Any?>)
