// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.lifecycle;

import java.util.HashMap;

/** One LifecycleCameraRepository per device id. */
public final class LifecycleCameraRepositories {
    public static final HashMap<Integer, LifecycleCameraRepository> repositories = new HashMap<>();

    private LifecycleCameraRepositories() {
    }
}
