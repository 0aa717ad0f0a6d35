/*
 * Carries two bodies chosen by kind, with fields whose meaning depends on it. Kind 0 is a
 * disposable effect. It builds a QR-only reader, then gets or starts the process camera provider's
 * initialization under that provider's lock. It maps the finished initialization through
 * DispatchLambda and, on the main thread, hands the result to a CameraStartTask. It returns a
 * ScannerDisposer that shares the executor and provider holder with that task. Kind 1 is a
 * placement block that positions each placeable with BoxLayout inside the measured width and
 * height.
 */
package app.pairing2

import android.content.Context
import android.os.Build
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.camera.lifecycle.LifecycleCameraRepositories
import androidx.camera.lifecycle.LifecycleCameraRepository
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.handlers.DispatchLambda
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import layout.BoxLayout

/**
 * Function with two variants: [kind] 0 is the effect that prepares a QR-only reader, requests the
 * camera provider and binds it once available; [kind] 1 places each child within the box bounds.
 */
class QrScannerEffect(
    @JvmField val contextOrPlaceables: Any?,
    @JvmField val executorOrMeasurables: Any?,
    @JvmField val targetOrScope: Any?,
    @JvmField val firstStateOrWidth: Any?,
    @JvmField val secondStateOrHeight: Any?,
    @JvmField val ownerOrPolicy: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = contextOrPlaceables as Context
                val service = executorOrMeasurables as ExecutorService
                val previewView = targetOrScope as PreviewView
                val scanning = firstStateOrWidth as State<*>
                val onResult = secondStateOrHeight as State<*>
                val owner = ownerOrPolicy as LifecycleOwner
                val scope = value as DisposableEffectScope

                // Only look for QR codes
                val reader = MultiFormatReader()
                val hintType = DecodeHintType.POSSIBLE_FORMATS
                val formats = listOf(BarcodeFormat.QR_CODE)
                reader.setHints(mapOf(Pair(hintType, formats)))

                val cameraState: LifecycleCameraProviderImpl = ProcessCameraProvider.sAppInstance.lifecycleCameraProvider
                // The whole provider lookup runs under cameraState.lock. Callers arriving at the same
                // moment therefore share a single initialization instead of starting two.
                val providerFuture: ListenableFuture<Void> = synchronized(cameraState.lock) {
                    // Device ids are read only from API 34 on; older systems use 0, so all
                    // contexts there share one repository.
                    val deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) context.deviceId else 0
                    val configs = LifecycleCameraRepositories.repositories
                    // The map is locked on its own; the first request for a device id creates and
                    // stores an empty repository, and later requests reuse it.
                    val config = synchronized(configs) {
                        var entry = configs.get(deviceId)
                        if (entry == null) {
                            entry = LifecycleCameraRepository()
                            configs.put(deviceId, entry)
                        }
                        entry as LifecycleCameraRepository
                    }
                    cameraState.lifecycleCameraRepository = config
                    // A cached future means initialization was already requested, and it is
                    // returned as stored.
                    var future: ListenableFuture<Void>? = cameraState.cameraXInitializeFuture
                    if (future == null) {
                        // First request: start initialization and cache the resulting future
                        val cameraX = CameraX(context, null)
                        // Chaining after cameraXShutdownFuture makes the new start wait until that
                        // future completes.
                        val initFuture = cameraState.cameraXShutdownFuture
                        val chained = if (initFuture is FutureChain<Void>) initFuture else FutureChain(initFuture)
                        val startTask = { _: Void? -> cameraX.initializeFuture }
                        val started = Futures.transformAsync(chained, AsyncFunction(startTask), CameraXExecutors.directExecutor())
                        // Runs only when initialization succeeded, so cameraX and context are
                        // recorded just for a started CameraX; a failure passes straight through.
                        val initTask = { _: Void? -> cameraState.cameraX = cameraX; cameraState.context = context; Futures.immediateFuture<Void>(null) }
                        val initStep = AsyncFunction(initTask)
                        val initExecutor = CameraXExecutors.directExecutor()
                        val initialized: FutureChain<Void> = Futures.transformAsync(started, initStep, initExecutor)
                        // Stored before the lock is released, so the next lookup takes the cached
                        // branch.
                        cameraState.cameraXInitializeFuture = initialized
                        val onDone = LifecycleCameraProviderImpl.InitCallback(cameraState)
                        val listenerExecutor = CameraXExecutors.directExecutor()
                        // InitCallback is told when the chain completes, on whichever thread
                        // completes it.
                        initialized.addListener(Futures.CallbackListener(initialized, onDone), listenerExecutor)
                        // Callers get a wrapper, so cancelling it leaves the shared initialization
                        // running.
                        future = Futures.nonCancellationPropagating(initialized)
                    }
                    future
                }

                val toProvider = DispatchLambda(7)
                val mapping = Function<Void, Any?> { toProvider.invoke(it) }
                val mappingExecutor = CameraXExecutors.directExecutor()
                // The direct executor applies the mapping on the thread that completes the
                // initialization.
                val providerReady = Futures.transform(providerFuture, mapping, mappingExecutor)
                // Starts empty; the same holder goes to CameraStartTask and to the returned
                // ScannerDisposer.
                val providerRef = Ref.ObjectRef<ProcessCameraProvider>()
                providerReady.addListener(
                    CameraStartTask(providerReady, providerRef, service, scope, previewView, scanning, reader, context, onResult, owner),
                    ContextCompat.getMainExecutor(context),
                )
                // This is the effect's result; it is built before the provider is ready, so it can
                // be returned while the holder is still empty.
                return ScannerDisposer(scope, service, providerRef)
            }
            else -> {
                // The casts assume the caller filled the fields in kind 1 order; a mismatch fails
                // here.
                val placeables = contextOrPlaceables as Array<Placeable>
                val measurables = executorOrMeasurables as List<*>
                val measureScope: IntrinsicMeasureScope = targetOrScope as MeasureScope
                val width = firstStateOrWidth as Ref.IntRef
                val height = secondStateOrHeight as Ref.IntRef
                val policy = ownerOrPolicy as Alignment
                val placementScope = value as Placeable.PlacementScope
                // index pairs each placeable with the measurable at the same position, so
                // measurables must be at least as long as placeables.
                var index = 0
                for (placeable in placeables) {
                    BoxLayout.placeInBox(
                        placementScope,
                        placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        width.element,
                        height.element,
                        policy,
                    )
                    index++
                }
                return Unit
            }
        }
    }
}
