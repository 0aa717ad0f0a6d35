// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package n0;

import java.util.List;

public final class d2_2 {
    public b2_2 f;
    public Surfaces g;

    public List<w0_2> b() {
        throw new UnsupportedOperationException();
    }

    public static final class Surfaces {
        public List<w0_2> a;
    }
}
