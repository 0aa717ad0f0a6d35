// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe.core;

import kotlin.jvm.functions.Function2;

/** Bare declaration: only library cases reference it. */
public final class PruningProcessingQueue {
    public Function2<Object, Object, Object> getProcessor() {
        throw new UnsupportedOperationException();
    }
}
