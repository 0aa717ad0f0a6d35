// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package e0;

import java.util.List;

public final class u_2 {
    public State d;
    public List<?> c;

    public interface State {
        void h(Object value);
    }
}
