// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package cameracore;

import java.util.List;

public final class SessionConfig {
    public SessionConfigErrorListener errorListener;
    public CaptureConfig repeatingCaptureConfig;

    public List<DeferrableSurface> getSurfaces() {
        // Always throws here, whereas CameraX's SessionConfig returns the surfaces the session is
        // configured with.
        throw new UnsupportedOperationException();
    }

    public static final class CaptureConfig {
        public List<DeferrableSurface> surfaces;
    }
}
