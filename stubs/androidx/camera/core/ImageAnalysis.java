// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import java.util.concurrent.Executor;

/** The analysis use case. Once bound, its analyzer gets the frames of the stand-in's picture. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public final Object mAnalysisLock = new Object();
    public final ImageAnalysisAbstractAnalyzer mImageAnalysisAbstractAnalyzer = new ImageAnalysisAbstractAnalyzer();
    public Executor mSubscribedAnalyzerExecutor;
    public Analyzer mSubscribedAnalyzer;

    /**
     * Ignores the config, so options such as the backpressure strategy change nothing here, while
     * CameraX reads them.
     */
    public ImageAnalysis(ImageAnalysisConfig config) {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public final MutableOptionsBundle mMutableConfig = MutableOptionsBundle.create();
    }
}
