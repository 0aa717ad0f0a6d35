// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package w;

import java.util.List;

import kotlin.Lazy;

public final class g_2 {
    public s.k b;
    public Holder c;
    public Lazy<?> f;
    public OwnsExecutor e;

    public e0.b_2 a() {
        throw new UnsupportedOperationException();
    }

    public List<?> b(List<?> surfaces) {
        throw new UnsupportedOperationException();
    }

    public static final class OwnsExecutor {
        public boolean a() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Holder {
        public Object b;
    }
}
