// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases reference (the request that
// CameraSuspendLambda case 8 runs in a coroutine scope); the first commit's obfuscated name is kept, as
// the real class is not known. See androidx/camera/README.md.
package c0

class a_2
