// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import kotlin.Lazy;

public final class UseCaseCameraImpl {
    public Flag closed;
    public UseCaseGraphConfig useCaseGraphConfig;
    public Lazy<?> useCaseSurfaceManager;
    public Lazy<?> sessionConfigAdapter;

    public static final class Flag {
        public boolean get() {
            throw new UnsupportedOperationException();
        }
    }
}
