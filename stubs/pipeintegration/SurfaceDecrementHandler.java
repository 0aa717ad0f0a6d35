// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceDecrementHandler implements Function1<Throwable, Unit> {
    public SurfaceDecrementHandler(int kind, List<?> surfaces) {
    }

    @Override
    public Unit invoke(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
