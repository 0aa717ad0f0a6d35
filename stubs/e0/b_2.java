// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package e0;

import androidx.camera.camera2.pipe.compat.CameraGraphSession;

public final class b_2 {
    public Flag g0;
    public u_2 T;
    public CameraGraphSession W;

    public static final class Flag {
        public boolean b() {
            throw new UnsupportedOperationException();
        }
    }
}
