/*
 * Runs one of eight small suspend bodies, chosen by kind, each working on the single captured
 * object. The bodies activate a controller, clear a reference, run a pending action, fetch a page
 * of history over HTTP, create a text classification session, report a session-config error, close
 * a registry, or start a camera graph and set up its surfaces. create copies kind and captured
 * into a fresh instance, invoke calls create and then invokeSuspend, and invokeSuspend dispatches
 * on kind. No body suspends, so every case finishes within one invokeSuspend call, and any
 * exception is rethrown unwrapped.
 */
package app.camera;

import android.content.Context;
import android.os.Trace;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import androidx.compose.foundation.text.selection.SelectedTextType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.BuildInfo;
import app.network.ApiClient;
import app.network.HistoryItem;
import app.network.HistoryPage;

import androidx.camera.camera2.pipe.compat.CameraGraphSession;
import cameracore.CameraInternalState;
import cameracore.DeferrableSurface;
import cameracore.SessionConfig;
import cameracore.SessionConfigErrorListener;
import cameracore.SessionConfigValidatingBuilder;
import cameracore.SurfaceClosedException;
import camerapipe.CameraGraphImpl;
import camerapipe.ClearableRef;
import camerapipe.GraphProcessorImpl;
import camerapipe.GraphStateStarting;
import camerapipe.StreamId;
import camerapipe.WakeLock;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import okhttp3.Request;
import pipeintegration.CameraStateAdapter;
import pipeintegration.GraphStateForwarder;
import pipeintegration.RegistryCloseable;
import pipeintegration.SessionConfigAdapter;
import pipeintegration.SetupCompletionHandler;
import pipeintegration.SurfaceDecrementHandler;
import pipeintegration.SurfaceSetupTask;
import pipeintegration.UseCaseCameraImpl;
import pipeintegration.UseCaseGraphConfig;
import pipeintegration.UseCaseRequestRegistry;
import pipeintegration.UseCaseSurfaceManager;
import text.PlatformSelectionBehaviorsImpl;

/**
 * kind picks both the cast used by create and the body run by invokeSuspend. captured is the only
 * input any body reads besides the resume result.
 */
public final class CameraSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 6 pick a specific case. Any other value falls to the default branch, and create
     * rebuilds that instance with kind 7.
     */
    public final int kind;
    public final Object captured;

    public CameraSessionCoroutine(Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Stores the same two fields as the other constructor; only the parameter order differs, and
     * create uses this form for kinds 6 and 7.
     */
    public CameraSessionCoroutine(Continuation continuation, Object captured, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each call returns a new instance sharing the same
        // captured object, and the cast fails with ClassCastException if captured has the wrong
        // type. For kind 3 a null Long passes the cast.
        switch (kind) {
            case 0:
                return new CameraSessionCoroutine((ActivationController) captured, continuation, 0);
            case 1:
                return new CameraSessionCoroutine((ClearableRef) captured, continuation, 1);
            case 2:
                return new CameraSessionCoroutine((WakeLock) captured, continuation, 2);
            case 3:
                return new CameraSessionCoroutine((Long) captured, continuation, 3);
            case 4:
                return new CameraSessionCoroutine((PlatformSelectionBehaviorsImpl) captured, continuation, 4);
            case 5:
                return new CameraSessionCoroutine((SessionConfig) captured, continuation, 5);
            case 6:
                return new CameraSessionCoroutine(continuation, (UseCaseRequestRegistry) captured, 6);
            default:
                return new CameraSessionCoroutine(continuation, (UseCaseCameraImpl) captured, 7);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Kind 1 expects a Unit receiver and every other kind a CoroutineScope; the receiver is
        // only cast, never read. Kinds 3 and 4 return what invokeSuspend produced, the history
        // page or the classification session, while all other kinds discard it and return Unit.
        switch (kind) {
            case 0: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((Unit) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CameraSessionCoroutine coroutine = (CameraSessionCoroutine) create((CoroutineScope) receiver, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every case calls ResultKt.throwOnFailure first, so a failed resume value is thrown
        // before any work is done.
        try {
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    ((ActivationController) captured).setActive(true);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Setting element to null drops this reference to the held object.
                    ResultKt.throwOnFailure(result);
                    ((ClearableRef) captured).element = null;
                    return Unit.INSTANCE;
                }
                case 2: {
                    // The WakeLock's callback is cast to PendingAction and performed at once; a
                    // callback of any other type throws ClassCastException.
                    ResultKt.throwOnFailure(result);
                    ((PendingAction) ((WakeLock) captured).callback).perform();
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    // A null captured value leaves out the before parameter. For example, captured
                    // 1200 gives baseUrl + "/v1/history?limit=50&before=1200".
                    String url = BuildInfo.baseUrl() + "/v1/history?limit=50" + (((Long) captured) == null ? "" : "&before=" + ((Long) captured).longValue());
                    Request.Builder requestBuilder = ApiClient.authorizedRequest();
                    requestBuilder.url(url);
                    requestBuilder.method("GET", null);
                    JSONObject resp = ApiClient.sendForJson(new Request(requestBuilder), true);
                    // getJSONArray throws JSONException when the response has no items array, so
                    // no page is built in that case.
                    JSONArray itemsJson = resp.getJSONArray("items");
                    IntRange range = RangesKt.until(0, itemsJson.length());
                    // An IntRange is not a Collection, so collectionSizeOrDefault always falls
                    // back to the capacity hint of 10 here. An empty items array yields an empty
                    // list.
                    ArrayList historyItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntProgressionIterator it = (IntProgressionIterator) range.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        int index = it.nextInt();
                        JSONObject itemJson = itemsJson.getJSONObject(index);
                        // Only id is required; getLong throws when it is missing. The opt getters
                        // turn a missing direction, type or at into "" and a missing delivered
                        // into false, and isSent is true only for the exact string "sent".
                        long id = itemJson.getLong("id");
                        boolean isSent = Intrinsics.areEqual(itemJson.optString("direction"), "sent");
                        String type = itemJson.optString("type");
                        Intrinsics.checkNotNullExpressionValue(type, "optString(...)");
                        String at = itemJson.optString("at");
                        Intrinsics.checkNotNullExpressionValue(at, "optString(...)");
                        boolean delivered = itemJson.optBoolean("delivered");
                        HistoryItem item = new HistoryItem(id, isSent, type, at, delivered);
                        historyItems.add(item);
                    }
                    // nextBefore is null when the key is absent or holds JSON null. Otherwise
                    // optLong reads it, giving 0 for a value that is not a number.
                    Long nextBefore = resp.isNull("nextBefore") ? null : resp.optLong("nextBefore");
                    return new HistoryPage(historyItems, nextBefore);
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    // Reads the context and the selected text type from the holder, then builds a
                    // classification context from the app's package name and a widget type derived
                    // from that type.
                    PlatformSelectionBehaviorsImpl classifierHolder = (PlatformSelectionBehaviorsImpl) captured;
                    Context context = classifierHolder.context;
                    SelectedTextType type = classifierHolder.selectedTextType;
                    TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                    // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal
                    // throws NoWhenBranchMatchedException before a session is created.
                    int ordinal = type.ordinal();
                    String widgetType;
                    if (ordinal == 0) {
                        widgetType = "edittext";
                    } else if (ordinal == 1) {
                        widgetType = "textview";
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The session is stored in classifierHolder.textClassifier as well as returned.
                    return classifierHolder.textClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    SessionConfig sessionConfig = (SessionConfig) captured;
                    // A null config, or a config without an error listener, makes this case do
                    // nothing; otherwise the listener receives the config itself.
                    if (sessionConfig != null) {
                        SessionConfigErrorListener errorListener = sessionConfig.errorListener;
                        if (errorListener != null) {
                            errorListener.onError(sessionConfig);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    // The registry's closeable is cast to RegistryCloseable and closed only when
                    // it is non-null.
                    RegistryCloseable closeable = (RegistryCloseable) ((UseCaseRequestRegistry) captured).closeable;
                    if (closeable != null) {
                        closeable.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // When closed.get() is true, the whole graph start and surface setup are skipped.
                    if (((UseCaseCameraImpl) captured).closed.get()) {
                        if (Log.isLoggable("CXCP", Log.DEBUG)) {
                            Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                        }
                    } else {
                        // The graph is read once into cameraGraph and reused for starting and for
                        // surface setup. getGraph is also called again for the graph holder and
                        // the state adapter.
                        CameraGraphImpl cameraGraph = ((UseCaseCameraImpl) captured).useCaseGraphConfig.getGraph();
                        UseCaseGraphConfig graphProvider = ((UseCaseCameraImpl) captured).useCaseGraphConfig;
                        // The graph is stored in graphHolder before the state adapter is switched
                        // to it.
                        graphProvider.graphHolder.graph = graphProvider.getGraph();
                        CameraStateAdapter cameraGraphStateHolder = graphProvider.cameraStateAdapter;
                        CameraGraphImpl currentCameraGraph = graphProvider.getGraph();
                        // Under the adapter's lock, any state other than CLOSED is driven through
                        // CLOSING and then CLOSED, so observers see the old graph close. The new
                        // graph is then recorded with state CLOSED. A state that is already CLOSED
                        // posts nothing.
                        synchronized (cameraGraphStateHolder.lock) {
                            if (Log.isLoggable("CXCP", Log.DEBUG)) {
                                Log.d("CXCP", "Camera graph updated from " + cameraGraphStateHolder.currentGraph + " to " + currentCameraGraph);
                            }
                            if (cameraGraphStateHolder.currentCameraInternalState != CameraInternalState.CLOSED) {
                                cameraGraphStateHolder.postCameraState(CameraInternalState.CLOSING, null);
                                cameraGraphStateHolder.postCameraState(CameraInternalState.CLOSED, null);
                            }
                            cameraGraphStateHolder.currentGraph = currentCameraGraph;
                            cameraGraphStateHolder.currentCameraInternalState = CameraInternalState.CLOSED;
                        }
                        // A graph that has already been closed cannot be started. This check
                        // throws before Trace.beginSection, so it opens no trace section.
                        if (cameraGraph.closed.get()) {
                            String message = "Cannot start " + cameraGraph + " after calling close()";
                            throw new IllegalStateException(message.toString());
                        }
                        Trace.beginSection(cameraGraph + "#start");
                        Log.i("CXCP", "Starting " + cameraGraph);
                        GraphProcessorImpl graphListener = cameraGraph.graphListener;
                        // getClass() throws NullPointerException when graphListener is null,
                        // stopping the start before any state is set.
                        graphListener.getClass();
                        Log.d("CXCP", graphListener + " onGraphStarting");
                        // Listeners are notified with GraphStateStarting.INSTANCE before the session starts.
                        graphListener.graphState.setValue(GraphStateStarting.INSTANCE);
                        // Each forwarder passes its own graph and the starting state to its
                        // listener, in list order.
                        for (GraphStateForwarder listener : (List<GraphStateForwarder>) graphListener.graphStateListeners) {
                            listener.listener.onGraphStateUpdated(listener.graph(), GraphStateStarting.INSTANCE);
                        }
                        CameraGraphSession graphSession = cameraGraph.cameraController;
                        // startLocked runs only while the session's lock is held.
                        synchronized (graphSession.lock) {
                            graphSession.startLocked();
                        }
                        Trace.endSection();
                        // The surface-to-stream map is read after the graph has started and is
                        // handed to the surface setup task.
                        Map surfaceToStreamMap = (Map) ((UseCaseCameraImpl) captured).useCaseGraphConfig.surfaceToStreamMap.getValue();
                        UseCaseCameraImpl useCaseCamera = (UseCaseCameraImpl) captured;
                        SessionConfigAdapter sessionConfigAdapter = (SessionConfigAdapter) useCaseCamera.sessionConfigAdapter.getValue();
                        SessionConfig config;
                        // config is taken only when the validating builder reports valid.
                        // Otherwise it stays null and the scan below is skipped.
                        if (((SessionConfigValidatingBuilder) sessionConfigAdapter.validatingBuilder.getValue()).isValid()) {
                            config = (SessionConfig) sessionConfigAdapter.sessionConfig.getValue();
                        } else {
                            config = null;
                        }
                        if (config != null) {
                            List surfaces = Collections.unmodifiableList(config.repeatingCaptureConfig.surfaces);
                            Intrinsics.checkNotNullExpressionValue(surfaces, "getSurfaces(...)");
                            Iterable sessionConfigSurfaces = config.getSurfaces();
                            Intrinsics.checkNotNullExpressionValue(sessionConfigSurfaces, "getSurfaces(...)");
                            Object missingSurfaceValue = null;
                            // Finds the first surface from config.getSurfaces() that is not in config.repeatingCaptureConfig.surfaces;
                            // stays null when every surface is present.
                            Iterator it = sessionConfigSurfaces.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                DeferrableSurface surface = (DeferrableSurface) next;
                                if (!surfaces.contains(surface)) {
                                    missingSurfaceValue = next;
                                    break;
                                }
                            }
                            DeferrableSurface missingSurface = (DeferrableSurface) missingSurfaceValue;
                            // When a surface is found missing, its stream id is looked up.
                            // CollectionsKt.first throws NoSuchElementException if that lookup
                            // returns an empty list.
                            if (missingSurface != null) {
                                StreamId streamId = (StreamId) CollectionsKt.first((List) useCaseCamera.useCaseGraphConfig.getStreamIdsFromSurfaces(CollectionsKt.listOf(missingSurface)));
                            }
                        }
                        if (Log.isLoggable("CXCP", Log.DEBUG)) {
                            Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                        }
                        // Validity is checked again here. An invalid configuration only logs an
                        // error, and no setup job is created.
                        if (((SessionConfigValidatingBuilder) ((SessionConfigAdapter) ((UseCaseCameraImpl) captured).sessionConfigAdapter.getValue()).validatingBuilder.getValue()).isValid()) {
                            UseCaseSurfaceManager surfaceManager = (UseCaseSurfaceManager) ((UseCaseCameraImpl) captured).useCaseSurfaceManager.getValue();
                            Intrinsics.checkNotNullExpressionValue(surfaceManager, "access$getUseCaseSurfaceManager(...)");
                            SessionConfigAdapter adapter = (SessionConfigAdapter) ((UseCaseCameraImpl) captured).sessionConfigAdapter.getValue();
                            Intrinsics.checkNotNullExpressionValue(adapter, "access$getSessionConfigAdapter(...)");
                            Intrinsics.checkNotNullParameter(surfaceToStreamMap, "surfaceToStreamMap");
                            Job setupJob;
                            // The checks and the recording of setupSurfaceDeferred share one lock, so at most one
                            // setup job is ever published.
                            synchronized (surfaceManager.lock) {
                                // Setup may happen only once, never after stop, and only while
                                // configuredSurfaceMap is unset.
                                if (surfaceManager.setupSurfaceDeferred != null) {
                                    throw new IllegalStateException("Surfaces should only be set up once!");
                                }
                                if (surfaceManager.stopDeferred != null) {
                                    throw new IllegalStateException("Surfaces being setup after stopped!");
                                }
                                if (surfaceManager.configuredSurfaceMap != null) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                Object deferrableSurfacesValue = adapter.deferrableSurfaces.getValue();
                                Intrinsics.checkNotNullExpressionValue(deferrableSurfacesValue, "getValue(...)");
                                List deferrableSurfaces = (List) deferrableSurfacesValue;
                                // When the surfaces are already closed, report the failure and skip the setup.
                                setup: {
                                    try {
                                        // DeferrableSurfaces.incrementAll throws
                                        // SurfaceClosedException when one of the surfaces is
                                        // already closed, which sends control to the catch below.
                                        androidx.camera.core.impl.DeferrableSurfaces.incrementAll(deferrableSurfaces);
                                    } catch (SurfaceClosedException e) {
                                        if (Log.isLoggable("CXCP", Log.WARN)) {
                                            Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                        }
                                        // The failure is handed to a SessionTask, together with
                                        // the adapter and the exception, and launched in the
                                        // manager's scope, so it runs outside this call.
                                        BuildersKt.launch(surfaceManager.threads.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionTask(adapter, e, null, 13));
                                        // The job completes with false. setupSurfaceDeferred is not set on this path,
                                        // so the once-only check does not block a later attempt.
                                        setupJob = CompletableDeferredKt.CompletableDeferred(Boolean.FALSE);
                                        break setup;
                                    }
                                    // The setup work runs in surfaceManager.threads.scope with the surface
                                    // list and stream map.
                                    Deferred deferred = BuildersKt.async(surfaceManager.threads.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SurfaceSetupTask(adapter, surfaceManager, deferrableSurfaces, surfaceToStreamMap, cameraGraph, null));
                                    setupJob = deferred;
                                    // The completion handler is attached before the job is
                                    // published in setupSurfaceDeferred, so it is in place before another caller can
                                    // see the job.
                                    setupJob.invokeOnCompletion(new SurfaceDecrementHandler(16, deferrableSurfaces));
                                    surfaceManager.setupSurfaceDeferred = deferred;
                                }
                            }
                            // SetupCompletionHandler is attached to whichever job was produced:
                            // the async setup or the already-completed false deferred. For a job
                            // that has already completed, kotlinx runs the handler immediately.
                            setupJob.invokeOnCompletion(SetupCompletionHandler.INSTANCE);
                        } else {
                            if (Log.isLoggable("CXCP", Log.ERROR)) {
                                Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as JSONException from the history case, reach the caller
            // unwrapped, as do the IllegalStateExceptions from the setup checks.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
