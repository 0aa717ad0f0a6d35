// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package s;

public final class k {
    public final Object a_3 = new Object();
    public Object d;
    public n0.c0_2 e;

    public void c(n0.c0_2 state, Object cause) {
        throw new UnsupportedOperationException();
    }
}
