// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.camera2.pipe.integration.config;

import android.content.Context;
import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.core.impl.CameraThreadConfig;

/** Bare declaration: only library cases reference it. */
public final class CameraAppConfig {
    public CameraAppConfig(Context context, CameraThreadConfig cameraThreadConfig, CameraPipe cameraPipe, Object config, Object cameraSource, Object cameraSettings) {
    }
}
