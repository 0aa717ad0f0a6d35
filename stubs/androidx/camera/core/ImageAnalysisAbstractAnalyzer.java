// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Holds the analyzer and its executor; each frame goes to the analyzer on that executor. */
public final class ImageAnalysisAbstractAnalyzer {
    public final Object mAnalyzerLock = new Object();
    public ImageAnalysis.Analyzer mSubscribedAnalyzer;
    public Executor mUserExecutor;

    /** Hands one frame to the analyzer on its executor; false when none is set. */
    public boolean analyzeImage(ImageProxy image) {
        ImageAnalysis.Analyzer analyzer;
        Executor executor;
        synchronized (mAnalyzerLock) {
            analyzer = mSubscribedAnalyzer;
            executor = mUserExecutor;
        }
        if (analyzer == null || executor == null) {
            return false;
        }
        executor.execute(() -> analyzer.analyze(image));
        return true;
    }
}
