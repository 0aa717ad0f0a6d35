// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import camerapipe.CameraGraphImpl;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SurfaceSetupTask implements Function2<Object, Object, Object> {
    public SurfaceSetupTask(SessionConfigAdapter adapter, UseCaseSurfaceManager surfaceManager, List<?> surfaces, Map<?, ?> streams, CameraGraphImpl graph, Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
