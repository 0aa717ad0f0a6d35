// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package p1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b2_2 implements Function1<Throwable, Unit> {
    public b2_2(int kind, List<?> surfaces) {
    }

    @Override
    public Unit invoke(Throwable error) {
        throw new UnsupportedOperationException();
    }
}
