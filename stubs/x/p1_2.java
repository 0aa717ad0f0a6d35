// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package x;

import kotlinx.coroutines.CoroutineScope;

public final class p1_2 {
    public final Object e = new Object();
    public kotlinx.coroutines.Job f;
    public Object h;
    public kotlinx.coroutines.CompletableDeferred<kotlin.Unit> i;
    public Stopper c;
    public Scope a_3;

    public void e() {
        throw new UnsupportedOperationException();
    }

    public static final class Stopper {
        public void b() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Scope {
        public CoroutineScope a;
    }
}
