// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases reference; it is named
// after its use there. See androidx/camera/README.md.
package pipeintegration;

public final class CameraAppSource {
}
