// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; the first commit's obfuscated name is kept, as the real class is not known.
package x;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class u0_2 {
    public static final Function1<Throwable, Unit> S = error -> Unit.INSTANCE;
}
