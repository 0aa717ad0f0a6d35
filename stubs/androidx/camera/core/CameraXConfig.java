// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
