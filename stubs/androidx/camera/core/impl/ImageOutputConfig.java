// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl;

public interface ImageOutputConfig extends Config {
    /** On a device this checks the resolution options; the app sets none. */
    static void validateConfig(ImageOutputConfig config) {
    }
}
