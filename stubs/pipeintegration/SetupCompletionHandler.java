// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupCompletionHandler {
    public static final Function1<Throwable, Unit> INSTANCE = error -> Unit.INSTANCE;
}
