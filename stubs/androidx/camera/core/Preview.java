// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.concurrent.Executor;

/** The preview use case. Nothing is drawn: the stand-in has no camera surface. */
public final class Preview extends UseCase {
    public static final Executor DEFAULT_SURFACE_PROVIDER_EXECUTOR = CameraXExecutors.mainThreadExecutor();
    public Executor mSurfaceProviderExecutor;
    public SurfaceProvider mSurfaceProvider;

    public Preview(PreviewConfig config) {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only stores the provider and leaves mSurfaceProviderExecutor unset; CameraX also assigns
        // DEFAULT_SURFACE_PROVIDER_EXECUTOR and starts sending surface requests.
        mSurfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public final MutableOptionsBundle mMutableConfig = MutableOptionsBundle.create();
    }
}
