// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package s;

import kotlin.Lazy;

public final class b0_2 {
    public Lazy<?> e;
    public Lazy<?> f;
    public Lazy<?> g;
}
