// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import camerapipe.CameraGraphImpl;
import java.util.List;

import kotlin.Lazy;

public final class UseCaseGraphConfig {
    public CameraStateAdapter cameraStateAdapter;
    public GraphHolder graphHolder;
    public Lazy<?> surfaceToStreamMap;
    public CloseGuard closeGuard;

    public CameraGraphImpl getGraph() {
        throw new UnsupportedOperationException();
    }

    public List<?> getStreamIdsFromSurfaces(List<?> surfaces) {
        throw new UnsupportedOperationException();
    }

    public static final class CloseGuard {
        public boolean shouldCloseGraph() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class GraphHolder {
        public Object graph;
    }
}
