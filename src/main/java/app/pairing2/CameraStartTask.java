/*
 * Runs once the camera provider future is ready: it takes the provider, publishes it through a
 * shared Ref, and builds a preview that feeds the given view. It also builds an image analysis use
 * case whose frames go to a CaptureResultListener on the given executor. It then rebinds both to
 * the back camera under the lifecycle owner. Any code holding the same Ref can reach the provider
 * after this task has run.
 */
package app.pairing2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Ref;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.view.PreviewView;
import com.google.zxing.MultiFormatReader;

import java.util.concurrent.ExecutorService;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

public final class CameraStartTask implements Runnable {
    public final FutureChain providerFuture;
    public final Ref.ObjectRef providerRef;
    public final ExecutorService executor;
    public final PreviewView previewView;
    public final State scanningState;
    public final MultiFormatReader reader;
    public final Context appContext;
    public final State onResultState;
    public final LifecycleOwner lifecycle;

    public CameraStartTask(FutureChain providerFuture, Ref.ObjectRef providerRef, ExecutorService executor, DisposableEffectScope scope, PreviewView previewView, State scanning, MultiFormatReader reader, Context appContext, State onResult, LifecycleOwner lifecycleOwner) {
        this.providerFuture = providerFuture;
        this.providerRef = providerRef;
        this.executor = executor;
        this.previewView = previewView;
        this.scanningState = scanning;
        this.reader = reader;
        this.appContext = appContext;
        this.onResultState = onResult;
        this.lifecycle = lifecycleOwner;
    }

    @Override
    public final void run() {
        FutureChain providerFuture = this.providerFuture;
        Ref.ObjectRef providerRef = this.providerRef;
        ExecutorService executorService = this.executor;
        PreviewView previewView = this.previewView;
        State scanning = this.scanningState;
        MultiFormatReader decoder = this.reader;
        Context context = this.appContext;
        State onResult = this.onResultState;
        LifecycleOwner lifecycleOwner = this.lifecycle;
        // get() blocks until the future completes and rethrows its failure; that call sits outside
        // the try, so such a failure escapes run and nothing below executes.
        ProcessCameraProvider provider = (ProcessCameraProvider) providerFuture.get();
        // Written before any use case is built, so the Ref holds the provider even if binding
        // fails later.
        providerRef.element = provider;
        Preview.Builder previewBuilder = new Preview.Builder();
        // Builder options are copied into an immutable OptionsBundle and validated before the
        // Preview is constructed from them.
        PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.mMutableConfig));
        ImageOutputConfig.validateConfig(previewConfig);
        Preview preview = new Preview(previewConfig);
        // The default surface executor is set before the surface provider is attached, so the
        // provider is served on that executor.
        preview.mSurfaceProviderExecutor = Preview.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
        // Backpressure strategy 0 is ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST: frames that arrive
        // while the analyzer is busy are dropped and only the newest waits.
        analysisBuilder.mMutableConfig.insertOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 0);
        ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(OptionsBundle.from(analysisBuilder.mMutableConfig));
        ImageOutputConfig.validateConfig(analysisConfig);
        ImageAnalysis analysis = new ImageAnalysis(analysisConfig);
        // The listener reads the scanning and onResult State objects at frame time, so later
        // changes to them take effect without rebuilding the analysis.
        CaptureResultListener captureResultListener = new CaptureResultListener(scanning, decoder, context, onResult);
        // All analyzer fields change under mAnalysisLock. The inner lock is taken as well when an
        // analyzer already exists.
        synchronized (analysis.mAnalysisLock) {
            ImageAnalysisAbstractAnalyzer analyzer = analysis.mImageAnalysisAbstractAnalyzer;
            if (analyzer != null) {
                ImageAnalysis.Analyzer analyzerWrapper = captureResultListener::analyze;
                // Analyzer and executor are swapped together under mAnalyzerLock, so a frame never
                // pairs the new analyzer with the old executor.
                synchronized (analyzer.mAnalyzerLock) {
                    analyzer.mSubscribedAnalyzer = analyzerWrapper;
                    analyzer.mUserExecutor = executorService;
                }
            }
            // notifyActive() is called only when no listener was set before, that is, on the first
            // assignment.
            if (analysis.mSubscribedAnalyzer == null) {
                analysis.notifyActive();
            }
            // Executor and analyzer are assigned only after the null check, because that check
            // must see the analyzer that was there before.
            analysis.mSubscribedAnalyzerExecutor = executorService;
            analysis.mSubscribedAnalyzer = captureResultListener;
        }
        // Only the binding step is guarded; a Throwable there becomes a failed Result and does not escape
        // run.
        try {
            // unbindAll clears every use case bound through this provider before the new pair is
            // bound, so repeated runs do not stack bindings.
            provider.lifecycleCameraProvider.unbindAll();
            CameraSelector backCamera = CameraSelector.DEFAULT_BACK_CAMERA;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");
            // Preview and analysis are bound in one call to the back camera, which then opens and
            // closes with lifecycleOwner's state.
            provider.bindToLifecycle(lifecycleOwner, backCamera, preview, analysis);
        } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
        }
    }
}
