// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe.core;

import android.os.Handler;
import java.util.concurrent.Executor;
import kotlin.Lazy;

/** Bare declaration: only library cases reference it. */
public final class Threads {
    /**
     * Each method here throws; the library's Threads returns working executors and a handler.
     */
    public Lazy<Executor> getLazyExecutor() {
        throw new UnsupportedOperationException();
    }

    public Executor getExecutor() {
        throw new UnsupportedOperationException();
    }

    public Handler handler() {
        throw new UnsupportedOperationException();
    }
}
