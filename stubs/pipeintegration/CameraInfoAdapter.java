// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases reference; it is named
// after its use there. See androidx/camera/README.md.
package pipeintegration;

public final class CameraInfoAdapter {
    public CameraProperties cameraProperties;

    public static final class CameraProperties {
        public Id cameraId;
    }

    public static final class Id {
        public String value;
    }
}
