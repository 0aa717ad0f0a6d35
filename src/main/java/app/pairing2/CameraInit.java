/*
 * Holds four untyped captures and an index, and invoke() chooses one of four zero-argument jobs by
 * that index, casting the captures to the types that job needs. Index 0 launches a coroutine for a
 * pending peer and switches the pairing tab. Index 1 restarts a float animation of an infinite
 * transition when its bounds change. Index 2 builds a camera app component from a factory adapter,
 * and any other index creates a CameraPipe. Callers must pass captures in the order the chosen
 * branch casts them, and the two camera branches wrap their work in a trace section and log
 * elapsed time at debug level.
 */
package app.pairing2;

import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.camera2.pipe.integration.config.CameraAppComponent;
import androidx.camera.camera2.pipe.integration.config.CameraAppConfig;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.MutableState;
import lambdas.MergedSuspendLambda;
import cameracore.CameraAppSettings;
import camerapipe.OpenRetryTimeout;

import com.branorel.app.data.PendingPeer;

import java.util.Arrays;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import pipeintegration.CameraAppSource;
import pipeintegration.CameraFactoryAdapter;
import pipeintegration.CameraFactoryProvider;
import pipeintegration.InteropCallbackRepository;
import pipeintegration.InteropDeviceStateCallback;

/**
 * Captures are typed Object so one class can serve every branch; the index decides how each
 * capture is read.
 */
public final class CameraInit implements Function0 {
    /**
     * Selects the branch in invoke(): 0, 1 and 2 have their own branches, and every other value,
     * negative ones included, falls through to CameraPipe creation.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the captures unchecked; casts happen only inside invoke(), so a wrong order or type
     * fails there with ClassCastException, not here.
     */
    public CameraInit(Object first, Object second, Object third, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.first;
                PendingPeer recentPeer = (PendingPeer) this.second;
                MutableState errorState = (MutableState) this.third;
                MutableState tabState = (MutableState) this.fourth;
                // Case 0 hands recentPeer and errorState to MergedSuspendLambda through scope, then moves the tab
                // to Show without waiting on that work.
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MergedSuspendLambda(recentPeer, errorState, null, 16));
                tabState.setValue(PairingTab.Show);
                return Unit.INSTANCE;
            case 1:
                Float from = (Float) this.first;
                InfiniteTransition.TransitionAnimationState animation = (InfiniteTransition.TransitionAnimationState) this.second;
                Float to = (Float) this.third;
                AnimationSpec spec = (AnimationSpec) this.fourth;
                // Boxed Float equals decides whether to rebuild, so stored bounds 0f to 1f passed
                // again leave a running animation untouched, while a new target such as 2f resets
                // it.
                if (!from.equals(animation.getInitialValue$animation_core()) || !to.equals(animation.getTargetValue$animation_core())) {
                    animation.setInitialValue$animation_core(from);
                    animation.setTargetValue$animation_core(to);
                    // The converter maps a Float to a one-dimensional vector, which
                    // TargetBasedAnimation needs in order to interpolate between from and to.
                    TwoWayConverter defaultSpec = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
                    // The trailing null is the initial velocity, so the rebuilt animation starts
                    // from rest.
                    animation.setAnimation$animation_core(new TargetBasedAnimation(spec, defaultSpec, from, to, null));
                    // refreshChildNeeded and startOnTheNextFrame are out of Java's reach: updateValues sets them.
                    animation.updateValues$animation_core(from, to, spec);
                    // Marks the child as not finished, so a child that had reached its old target
                    // counts as running again.
                    animation.setFinished$animation_core(false);
                }
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) this.first;
                CameraThreadConfig executors = (CameraThreadConfig) this.second;
                CameraFactoryAdapter factoryAdapter = (CameraFactoryAdapter) this.third;
                InteropCallbackRepository config = (InteropCallbackRepository) this.fourth;
                // Opens a trace section that is closed just before the component is returned.
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                // elapsedRealtimeNanos is monotonic, so the logged duration is not affected by
                // wall-clock changes.
                long startNanos = SystemClock.elapsedRealtimeNanos();
                // If the lazy pipe has not been created yet, getValue builds it now, so that cost
                // falls inside this trace section and the measured time.
                CameraPipe cameraPipe = (CameraPipe) ((kotlin.Lazy) factoryAdapter.lazyCameraPipe).getValue();
                CameraAppSource cameraSource = (CameraAppSource) factoryAdapter.cameraAppSource;
                CameraAppSettings cameraSettings = (CameraAppSettings) factoryAdapter.cameraAppSettings;
                CameraAppConfig appConfig = new CameraAppConfig(context, executors, cameraPipe, config, cameraSource, cameraSettings);
                CameraAppComponent appComponent = new CameraAppComponent(appConfig);
                // isLoggable keeps the subtraction and formatting from running unless debug
                // logging is enabled for the tag.
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    // Nanoseconds divided by 1,000,000 give milliseconds shown with three
                    // decimals, e.g. 2,345,678 ns logs as 2.346 ms; a null Locale means
                    // String.format applies no localization.
                    Log.d("CXCP", "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - startNanos)) / 1000000.0d)}, 1)));
                }
                Trace.endSection();
                return appComponent;
            default:
                // Declared outside the try so it can be returned after finally has closed the
                // trace section.
                CameraPipe pipe;
                CameraFactoryProvider factoryProvider = (CameraFactoryProvider) this.first;
                Context appContext = (Context) this.second;
                CameraThreadConfig pipeExecutors = (CameraThreadConfig) this.third;
                OpenRetryTimeout openRetryTimeout = (OpenRetryTimeout) this.fourth;
                // finally makes endSection run even if the context lookup or CameraPipe.create
                // throws; the exception itself still propagates to the caller.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long pipeStartNanos = SystemClock.elapsedRealtimeNanos();
                    // The persistent application context is handed to the pipe instead of
                    // appContext itself.
                    Context persistentContext = ContextUtil.getPersistentApplicationContext(appContext);
                    Intrinsics.checkNotNullExpressionValue(persistentContext, "getPersistentApplicationContext(...)");
                    Executor executor = pipeExecutors.getCameraExecutor();
                    // SequentialExecutor runs submitted tasks one at a time in submission order,
                    // even when the underlying camera executor has several threads.
                    SequentialExecutor threadExecutor = new SequentialExecutor(executor);
                    CameraPipe.ThreadConfig threadConfig = new CameraPipe.ThreadConfig(threadExecutor, 119);
                    InteropCallbackRepository interopCallbacks = factoryProvider.interopCallbacks;
                    // The repository's first and second slots supply the device state callback and
                    // the extra callbacks; the open retry timeout joins them in the metadata
                    // config.
                    InteropDeviceStateCallback deviceStateCallback = (InteropDeviceStateCallback) interopCallbacks.first;
                    InteropCallbackRepository extras = (InteropCallbackRepository) interopCallbacks.second;
                    CameraPipe.CameraMetadataConfig metadataConfig = new CameraPipe.CameraMetadataConfig(deviceStateCallback, extras, openRetryTimeout);
                    pipe = CameraPipe.create(new CameraPipe.Config(persistentContext, threadConfig, metadataConfig));
                    if (Log.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "Created CameraPipe in " + String.format(null, "%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - pipeStartNanos)) / 1000000.0d)}, 1)));
                    }
                } finally {
                    Trace.endSection();
                }
                // The pipe is returned only after the trace section has been closed.
                return pipe;
        }
    }
}
