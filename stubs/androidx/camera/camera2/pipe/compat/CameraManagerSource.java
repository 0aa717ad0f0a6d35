// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import androidx.camera.camera2.pipe.core.Threads;
import kotlin.jvm.functions.Function0;

/** The owner of the camera-availability flow; its creator passes a PipelineState (mode 1) instead. */
public final class CameraManagerSource {
    public Threads getThreads() {
        throw new UnsupportedOperationException();
    }

    public Function0<Object> getManagerProvider() {
        throw new UnsupportedOperationException();
    }
}
