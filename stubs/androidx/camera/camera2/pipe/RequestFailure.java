// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe;

import kotlin.reflect.KClass;

/** Bare declaration: only library cases reference it. */
public interface RequestFailure {
    boolean getWasImageCaptured();

    int getReason();

    Object unwrapAs(KClass type);
}
