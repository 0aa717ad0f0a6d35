// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider(new LifecycleCameraProviderImpl());

    public final LifecycleCameraProviderImpl lifecycleCameraProvider;

    private ProcessCameraProvider(LifecycleCameraProviderImpl lifecycleCameraProvider) {
        this.lifecycleCameraProvider = lifecycleCameraProvider;
    }

    /**
     * Returns nothing and accepts any thread; CameraX's returns a Camera and requires the main
     * thread.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        lifecycleCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, useCases);
    }

    public void unbindAll() {
        lifecycleCameraProvider.unbindAll();
    }
}
