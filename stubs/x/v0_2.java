// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package x;

import kotlin.Lazy;

public final class v0_2 {
    public Flag h;
    public w.g_2 a_3;
    public Lazy<?> i;
    public Lazy<?> j;

    public static final class Flag {
        public boolean b() {
            throw new UnsupportedOperationException();
        }
    }
}
