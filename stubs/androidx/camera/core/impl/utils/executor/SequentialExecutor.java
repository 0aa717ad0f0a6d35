// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Bare declaration: only library cases reference it. */
public final class SequentialExecutor implements Executor {
    public SequentialExecutor(Executor executor) {
    }

    @Override
    public void execute(Runnable command) {
        // Throws; CameraX's runs tasks one at a time on the wrapped executor.
        throw new UnsupportedOperationException();
    }
}
