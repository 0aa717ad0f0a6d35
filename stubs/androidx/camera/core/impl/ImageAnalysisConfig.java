// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl;

public final class ImageAnalysisConfig implements ImageOutputConfig {
    public static final Config.Option<Integer> OPTION_BACKPRESSURE_STRATEGY =
            Config.Option.create("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);

    /**
     * Drops the bundle that CameraX's config reads options from.
     */
    public ImageAnalysisConfig(OptionsBundle config) {
    }
}
