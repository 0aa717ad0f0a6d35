// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import kotlinx.coroutines.CoroutineScope;

public final class UseCaseSurfaceManager {
    public final Object lock = new Object();
    public kotlinx.coroutines.Job setupSurfaceDeferred;
    public Object configuredSurfaceMap;
    public kotlinx.coroutines.CompletableDeferred<kotlin.Unit> stopDeferred;
    public InactiveSurfaceCloser inactiveSurfaceCloser;
    public UseCaseThreads threads;

    public void tryClearSurfaceListener() {
        throw new UnsupportedOperationException();
    }

    public static final class InactiveSurfaceCloser {
        public void closeAll() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class UseCaseThreads {
        public CoroutineScope scope;
    }
}
