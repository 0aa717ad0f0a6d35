// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

/** Bare declaration: only library cases reference it. */
public final class CameraIdentifier {
    private CameraIdentifier() {
    }

    /**
     * Drops all three ids, which CameraX keeps.
     */
    public static CameraIdentifier create(String cameraId, Object physicalCameraIds, Object compatibilityId) {
        return new CameraIdentifier();
    }
}
