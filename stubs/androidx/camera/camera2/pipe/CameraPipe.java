// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe;

import android.content.Context;
import java.util.concurrent.Executor;

/** Bare declaration: only library cases reference it. */
public final class CameraPipe {
    public static CameraPipe create(Config config) {
        throw new UnsupportedOperationException();
    }

    public static final class Config {
        public Config(Context appContext, ThreadConfig threadConfig, CameraMetadataConfig cameraMetadataConfig) {
        }
    }

    public static final class ThreadConfig {
        /** defaultsMask: the Kotlin default-argument mask of the call site. */
        public ThreadConfig(Executor defaultCameraExecutor, int defaultsMask) {
        }
    }

    public static final class CameraMetadataConfig {
        public CameraMetadataConfig(Object cameraConfig, Object extras, Object extraConfig) {
        }
    }
}
