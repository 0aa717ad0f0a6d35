// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe;

/** Bare declaration: only library cases reference it. */
public interface CameraGraph {
    final class Config {
        private final CameraId camera;

        public Config(CameraId camera) {
            this.camera = camera;
        }

        public CameraId getCamera() {
            return camera;
        }
    }
}
