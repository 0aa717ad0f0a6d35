// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package app.camera;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SessionTask implements Function2<Object, Object, Object> {
    public SessionTask(s.b0_2 adapter, n0.v0_2 error, Continuation<?> completion, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
