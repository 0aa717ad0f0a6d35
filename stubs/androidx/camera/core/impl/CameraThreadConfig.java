// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

/** Bare declaration: only library cases reference it. */
public final class CameraThreadConfig {
    /**
     * Throws, where CameraX's config returns its camera executor.
     */
    public Executor getCameraExecutor() {
        throw new UnsupportedOperationException();
    }
}
