// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package camerapipe;

public final class WakeLock {
    public Object callback;
    public final Object lock = new Object();
    public boolean closed;
    public int count;
    public Object timeoutJob;
}
