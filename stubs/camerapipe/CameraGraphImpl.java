// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package camerapipe;

import androidx.camera.camera2.pipe.compat.CameraGraphSession;

public final class CameraGraphImpl {
    public Flag closed;
    public GraphProcessorImpl graphListener;
    public CameraGraphSession cameraController;

    public static final class Flag {
        public boolean get() {
            throw new UnsupportedOperationException();
        }
    }
}
