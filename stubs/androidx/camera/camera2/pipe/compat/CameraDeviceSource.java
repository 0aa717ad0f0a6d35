// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import androidx.camera.camera2.pipe.core.Threads;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProducerScope;

public final class CameraDeviceSource {
    public final Object lock = new Object();
    public List<String> cachedCameraIds;

    public Function0<Object> getManagerProvider() {
        throw new UnsupportedOperationException();
    }

    public Threads getThreads() {
        throw new UnsupportedOperationException();
    }

    public List<String> readCameraIds() {
        throw new UnsupportedOperationException();
    }

    public static void sendCameraIds(ProducerScope<?> scope, List<String> ids) {
        throw new UnsupportedOperationException();
    }
}
