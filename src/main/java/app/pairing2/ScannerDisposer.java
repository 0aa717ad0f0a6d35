/*
 * Releases the camera when its DisposableEffect leaves composition, undoing what the effect set
 * up.
 */
package app.pairing2;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Ref;

/**
 * What the camera effect leaves behind: on dispose it unbinds the camera, when the provider has
 * arrived, and shuts the analysis executor down.
 */
public final class ScannerDisposer implements DisposableEffectResult {
    public final DisposableEffectScope scope;
    public final ExecutorService executor;
    /**
     * A holder the effect shares with this object; its element stays null until a provider is
     * stored in it.
     */
    public final Ref.ObjectRef providerRef;

    public ScannerDisposer(DisposableEffectScope scope, ExecutorService executor, Ref.ObjectRef providerRef) {
        this.scope = scope;
        this.executor = executor;
        this.providerRef = providerRef;
    }

    @Override
    public final void dispose() {
        ProcessCameraProvider provider = (ProcessCameraProvider) this.providerRef.element;
        // Disposal before the provider arrives finds nothing bound, so unbinding is skipped.
        if (provider != null) {
            // unbindAll releases every use case bound through the provider, not only this
            // scanner's.
            provider.unbindAll();
        }
        // shutdown lets queued analysis tasks finish but accepts no new ones, and returns without
        // waiting for them.
        this.executor.shutdown();
    }
}
