// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

import android.content.Context;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraX {
    /**
     * Ignores both arguments, whereas CameraX reads the provider's config.
     */
    public CameraX(Context context, CameraXConfig.Provider configProvider) {
    }

    /** There is no camera to open: initialization is done at once. */
    public ListenableFuture<Void> getInitializeFuture() {
        return Futures.immediateFuture(null);
    }
}
