// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe;

/**
 * This stub defines no equals, so two ids are equal only when they are the same object, whereas
 * the library's CameraId is a value class compared by its string.
 */
public final class CameraId {
    private final String value;

    public CameraId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
