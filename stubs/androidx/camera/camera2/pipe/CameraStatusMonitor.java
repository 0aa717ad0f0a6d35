// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe;

/** Bare declaration: only library cases reference it. */
public interface CameraStatusMonitor {
    abstract class CameraStatus {
        private CameraStatus() {
        }

        public static final class CameraAvailable extends CameraStatus {
            private final CameraId cameraId;

            public CameraAvailable(CameraId cameraId) {
                this.cameraId = cameraId;
            }

            public CameraId getCameraId() {
                return cameraId;
            }
        }

        public static final class CameraUnavailable extends CameraStatus {
            private final CameraId cameraId;

            public CameraUnavailable(CameraId cameraId) {
                this.cameraId = cameraId;
            }

            public CameraId getCameraId() {
                return cameraId;
            }
        }

        public static final class CameraPrioritiesChanged extends CameraStatus {
            public static final CameraPrioritiesChanged INSTANCE = new CameraPrioritiesChanged();

            private CameraPrioritiesChanged() {
            }
        }
    }
}
