// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/** Binding an ImageAnalysis starts the stand-in's frames; unbinding or ON_DESTROY stops them. */
public final class LifecycleCameraProviderImpl {
    public final Object lock = new Object();
    public ListenableFuture<Void> cameraXInitializeFuture;
    public ListenableFuture<Void> cameraXShutdownFuture = Futures.immediateFuture(null);
    public CameraX cameraX;
    public Context context;
    public LifecycleCameraRepository lifecycleCameraRepository;
    private final List<StandInCamera> cameras = new ArrayList<>();

    /**
     * Ignores the selector and starts frames at once, whatever the lifecycle's state; CameraX
     * opens the selected camera and runs it only while the lifecycle is started.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                StandInCamera camera = StandInCamera.start((ImageAnalysis) useCase);
                synchronized (cameras) {
                    cameras.add(camera);
                }
                lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Frames stop only at ON_DESTROY, whereas CameraX stops them at ON_STOP.
                        camera.stop();
                    }
                });
            }
        }
    }

    public void unbindAll() {
        synchronized (cameras) {
            for (StandInCamera camera : cameras) {
                camera.stop();
            }
            cameras.clear();
        }
    }

    /** The FutureCallback of initAsync: a failed initialization clears the cached future. */
    public static final class InitCallback implements FutureCallback<Void> {
        private final LifecycleCameraProviderImpl provider;

        public InitCallback(LifecycleCameraProviderImpl provider) {
            this.provider = provider;
        }

        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onFailure(Throwable t) {
            synchronized (provider.lock) {
                provider.cameraXInitializeFuture = null;
            }
        }
    }
}
