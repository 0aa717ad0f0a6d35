// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package n0;

public class w0_2 {
    public com.google.common.util.concurrent.ListenableFuture<Void> c() {
        throw new UnsupportedOperationException();
    }
}
