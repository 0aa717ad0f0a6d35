// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package app.camera;

import cameracore.SurfaceClosedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import pipeintegration.SessionConfigAdapter;

public final class SessionTask implements Function2<Object, Object, Object> {
    public SessionTask(SessionConfigAdapter adapter, SurfaceClosedException error, Continuation<?> completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
