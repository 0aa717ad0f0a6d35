/*
 * Bundles several unrelated roles into one class: each constructor records a mode number and fills
 * the four untyped slots first to fourth with the objects one role needs, and the methods cast
 * those slots back to the types they expect. Calling a method on an instance built for another
 * role fails with a cast error, or a null error where a slot is still empty. The roles include a
 * call dispatcher with a lazily created thread pool and ready and running deques, and navigation
 * input and handler registration. Others cover per-component animation vectors cached between
 * calls, pointer dispatch through an interop filter, a locked view model store, a socket with a
 * paired source and sink, an emoji metadata index and capture surface setup and release.
 */
@file:Suppress("UNCHECKED_CAST")

package app.camera.tasks

import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import android.view.autofill.AutofillManager
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import viewmodels.ViewModel
import viewmodels.ViewModelStore
import viewmodels.ViewModelProviderFactory
import lambdas.MergedSuspendLambda
import viewmodels.LegacySavedStateHandleController
import viewmodels.SavedStateViewModelFactory
import animation.AndroidFlingSpline
import animation.FlingCalculator
import animation.TaggedWrapper
import autofill.Autofill
import androidx.compose.ui.autofill.AutofillTree as AutofillNodeTree
import calls.RealCall
import calls.AsyncCall
import capture.CaptureStage
import capturecallbacks.StageCaptureCallback
import checks.Checks
import common.TaggedCallback
import concurrency.PipeThreads
import config.IoOptions
import config.SpecsCalculator
import config.TargetOptions
import core.CameraRepo
import core.CaptureUseCaseConfig
import core.ConfigKeys
import core.FormatOptions
import core.ImageSource
import core.QuirkSet
import edgecallbacks.SecondaryEdgeListener
import edges.NodeEdge
import emoji.TypefaceEmojiRasterizer
import emoji.MetadataRepoNode
import emojitables.MetadataTable
import executors.ExecutorProvider
import extras.CreationExtras
import extras.MutableCreationExtras
import functions.Callback
import futures.ExecutionBatch
import futures.FutureUtils
import imaging.CallbackLinks
import imaging.FixedSurface
import imaging.MetadataReader
import imaging.SafeCloseReader
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import jobs.PipeJob
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.callbackFlow
import layout.Coordinates
import listeners.PrimaryEdgeListener
import locks.SynchronizedObject
import matching.GroupCollection
import navigation.InProgressState
import navigation.NavigationEventData
import navigation.NavigationHandler
import navigation.NavigationInput
import navigation.NavigationProcessor
import navigation.PriorityInput
import netutil.NamedThreadFactory
import netutil.NetConstants
import pipe.CameraManagerHandle
import pipeline.ProcessingStage
import pipeline.ReaderCloseTask
import pipeline.StageInput
import readers.ReaderFactory
import requests.RequestBuilder
import session.CameraGroupCoordinator
import session.ConfigFactory
import session.ConfigUnpacker
import streams.SocketSink
import streams.SocketSource
import streams.Sink
import streams.Source
import streams.DuplexSocket
import threading.ThreadChecks
import android.view.View as HostView
import vectors.FloatAnimationSpec
import vectors.AnimationVector
import vectors.VectorizedAnimationSpec

/**
 * Holds the state of several unrelated roles; [mode] tells which role an instance plays.
 */
class PipelineState : Autofill, VectorizedAnimationSpec, DuplexSocket {

    /**
     * Role selector set by every constructor; within this class only toString branches on it,
     * turning mode 12 into the socket's text.
     */
    @JvmField
    var mode = 0

    /**
     * Holds the lazily created executor, the socket, the animation TaggedWrapper, the matcher, the
     * layout coordinates, the ViewModelStore or the emoji metadata table, depending on the
     * constructor.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the ready async-call deque, the NavigationProcessor, the cached value vector, the
     * DispatchState, the view model factory, the emoji CharArray or the CaptureStage, depending on
     * the constructor.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the running async-call deque, the handler set, the cached velocity vector, the socket
     * source, the default creation extras, the emoji root node, the ProcessingStage or the group
     * collection, depending on the constructor.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the running synchronous-call deque, the queued-input set, the cached end-velocity
     * vector, the InteropFilter, the view model lock, the socket sink, the typeface, the
     * StageInput or the flow, depending on the constructor.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Stores all four slots exactly as passed, so the caller decides which role the instance
     * plays.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Callback, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    companion object {
        @JvmStatic
        fun addHandler(dispatcher: PipelineState, handler: NavigationHandler) {
            // Adding a handler twice is a no-op because a handler already in the set is skipped.
            val handlers = dispatcher.third as LinkedHashSet<NavigationHandler>
            if (handler !in handlers) {
                val processor = dispatcher.second as NavigationProcessor
                // A handler already attached to some dispatcher but not found in this one's set is
                // rejected here, so a handler belongs to at most one dispatcher at a time.
                require(handler.dispatcher == null) {
                    "Handler '$handler' is already registered with a dispatcher"
                }
                handlers.add(handler)
                // addFirst places the most recently registered handler at the front of the
                // processor's list, ahead of older ones.
                processor.handlers.addFirst(handler)
                handler.dispatcher = dispatcher
                // Runs after the list and back-pointer change so the processor recomputes its
                // enabled state with the new handler included.
                processor.refreshEnabled()
            }
        }
    }

    /**
     * Moves queued calls into the running set (at most 64 running, 5 per host) and starts them,
     * or fails them all when the executor is shut down.
     */
    fun promoteAndExecute(
        enqueuedCall: AsyncCall? = null,
        finishedCall: RealCall? = null,
        finishedAsyncCall: AsyncCall? = null
    ) {
        // Read once before the lock; this single value chooses both the queue branch and the
        // failure path below, so the two agree even if the pool shuts down partway through.
        val isShutdown = executorService().isShutdown
        // All deque changes happen under this instance's monitor; the block only returns the calls
        // to start, and execution and failure callbacks run after the lock is released.
        val effects = synchronized(this) {
            if (finishedCall != null && !(fourth as ArrayDeque<RealCall>).remove(finishedCall)) {
                throw IllegalStateException("Call wasn't in-flight!")
            }
            if (finishedAsyncCall != null) {
                // The host counter is decremented before the removal check, so it drops even when
                // the call turns out not to be in the running deque and the exception is thrown.
                finishedAsyncCall.callsPerHost.decrementAndGet()
                if (!(third as ArrayDeque<AsyncCall>).remove(finishedAsyncCall)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
            }
            if (enqueuedCall != null) {
                (second as ArrayDeque<AsyncCall>).add(enqueuedCall)
                // Non-WebSocket calls adopt the AtomicInteger of an existing call to the same
                // host, so all such calls to a host share one counter; e.g. two calls to host "a"
                // both see the same count of 5 and both wait.
                val call = enqueuedCall.call
                if (!call.forWebSocket) {
                    val existingCall = findExistingCallWithHost(call.request.url.host)
                    if (existingCall != null) {
                        enqueuedCall.callsPerHost = existingCall.callsPerHost
                    }
                }
            }
            if ((finishedCall != null || finishedAsyncCall != null) &&
                (isShutdown || (third as ArrayDeque<AsyncCall>).isEmpty())
            ) {
                (fourth as ArrayDeque<RealCall>).isEmpty()
            }
            if (!isShutdown) {
                val callsToExecute = ArrayList<AsyncCall>()
                val iterator = (second as ArrayDeque<AsyncCall>).iterator()
                while (iterator.hasNext()) {
                    val asyncCall = iterator.next()
                    // The 64 cap applies to every remaining ready call, so the scan stops outright
                    // instead of skipping.
                    if ((third as ArrayDeque<AsyncCall>).size >= 64) {
                        break
                    }
                    // A call whose host already has 5 running stays queued while later calls to
                    // other hosts may start, so promotion is not strictly first-in first-out; e.g.
                    // ready [a1 with count 5, b1 with count 0] starts only b1.
                    if (asyncCall.callsPerHost.get() < 5) {
                        iterator.remove()
                        asyncCall.callsPerHost.incrementAndGet()
                        callsToExecute.add(asyncCall)
                        (third as ArrayDeque<AsyncCall>).add(asyncCall)
                    }
                }
                ExecutionBatch(callsToExecute)
            } else {
                // On shutdown every ready call is drained so that each can be failed below; calls
                // already running are left in the running deque.
                val callsToExecute = (second as ArrayDeque<AsyncCall>).toList()
                (second as ArrayDeque<AsyncCall>).clear()
                ExecutionBatch(callsToExecute)
            }
        }
        val callsToExecute = effects.calls as List<AsyncCall>
        var isEnqueuedCallPending = true
        for (i in 0 until callsToExecute.size) {
            val asyncCall = callsToExecute[i]
            // Records whether the newly enqueued call was among those started in this pass.
            if (asyncCall === enqueuedCall) {
                isEnqueuedCallPending = false
            } else {
                asyncCall.call.eventListener
            }
            // After shutdown no call is submitted; each drained call gets an
            // InterruptedIOException recorded on it and reported to its callback.
            if (isShutdown) {
                val e = InterruptedIOException("executor rejected")
                e.initCause(null)
                val call = asyncCall.call
                call.recordFailure(e)
                asyncCall.responseCallback.onFailure(call, e)
            } else {
                val executorService = executorService()
                val call = asyncCall.call
                var success = false
                try {
                    executorService.execute(asyncCall)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    val failedCall = asyncCall.call
                    failedCall.recordFailure(ioException)
                    asyncCall.responseCallback.onFailure(failedCall, ioException)
                } finally {
                    // A rejected call was already moved to the running deque and counted against
                    // its host, so it is passed back as finished through its client's dispatcher,
                    // which removes it and decrements the count.
                    if (!success) {
                        call.client.dispatcher.promoteAndExecute(finishedAsyncCall = asyncCall)
                    }
                }
            }
        }
        if (isEnqueuedCallPending && enqueuedCall != null) {
            enqueuedCall.call.eventListener
        }
    }

    /**
     * The input set deduplicates, so only an input added for the first time reaches the processor,
     * with priority -1.
     */
    fun enqueue(input: NavigationInput) {
        if ((fourth as LinkedHashSet<Any>).add(input)) {
            (second as NavigationProcessor).addInput(this, input, -1)
        }
    }

    /**
     * Closing the socket ends both the source and the sink built on it.
     */
    override fun cancel() {
        (first as Socket).close()
    }

    /**
     * Returns the SocketSink the socket constructor created, cast from the fourth slot.
     */
    override val sink: Sink
        get() = fourth as SocketSink

    /**
     * Each component's velocity comes from its own spec in the TaggedWrapper. The result vector is
     * created from initialVelocity on the first call and reused, so every call returns the same
     * object. The previous result is overwritten, and the component count stays fixed from that
     * first call.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (third == null) {
            third = initialVelocity.newVector()
        }
        val velocityVector = third as AnimationVector
        for (i in 0 until velocityVector.size()) {
            velocityVector.set(
                i,
                (first as TaggedWrapper).specFor(i).velocityFromNanos(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return velocityVector
    }

    /**
     * Same scheme as the velocity method but cached in the second slot and sized from
     * initialValue; each returned vector is overwritten by the next call.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (second == null) {
            second = initialValue.newVector()
        }
        val valueVector = second as AnimationVector
        for (i in 0 until valueVector.size()) {
            valueVector.set(
                i,
                (first as TaggedWrapper).specFor(i).valueFromNanos(
                    playTimeNanos,
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return valueVector
    }

    /**
     * Returns the SocketSource the socket constructor created, cast from the third slot.
     */
    override val source: Source
        get() = third as SocketSource

    fun enqueueWithPriority(input: PriorityInput, priority: Int) {
        // Only 0 and 1 are accepted here; the plain enqueue path uses -1 instead.
        require(priority == 1 || priority == 0) { "Unsupported priority value: $priority" }
        if ((fourth as LinkedHashSet<Any>).add(input)) {
            (second as NavigationProcessor).addInput(this, input, priority)
        }
    }

    /**
     * The whole animation lasts as long as its slowest component; e.g. component durations of 200
     * ms and 350 ms give 350 ms in nanoseconds, and a zero-size vector gives 0.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        var maxDuration = 0L
        for (i in 0 until initialValue.size()) {
            maxDuration = Math.max(
                maxDuration,
                (first as TaggedWrapper).specFor(i).durationNanos(
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return maxDuration
    }

    /**
     * Must run on the main thread. Each surface is closed first, and its reader is closed only
     * after that surface's termination future completes, by a ReaderCloseTask run on the main
     * thread. The secondary surface exists only when the input has more than one format, and the
     * postview surface, when present, has no reader to close.
     */
    fun releaseSurfaces() {
        ThreadChecks.checkMainThread()
        val captureStage = second as CaptureStage
        ThreadChecks.checkMainThread()
        val input = captureStage.input as StageInput
        val primaryReader = captureStage.primaryReader as SafeCloseReader
        val secondaryReader = captureStage.secondaryReader as SafeCloseReader?
        val surface = input.surface!!
        surface.close()
        FutureUtils.nonCancelling(input.surface!!.terminationFuture)
            .addListener(ReaderCloseTask(primaryReader, 0), ExecutorProvider.mainThread())
        val postviewSurface = input.postviewSurface
        if (postviewSurface != null) {
            postviewSurface.close()
            FutureUtils.nonCancelling(input.postviewSurface!!.terminationFuture)
                .addListener(ReaderCloseTask(null, 1), ExecutorProvider.mainThread())
        }
        if (input.formats.size > 1) {
            val secondarySurface = input.secondarySurface
            if (secondarySurface != null) {
                secondarySurface.close()
                FutureUtils.nonCancelling(input.secondarySurface!!.terminationFuture)
                    .addListener(ReaderCloseTask(secondaryReader, 2), ExecutorProvider.mainThread())
            }
        }
        third as ProcessingStage
    }

    fun startNavigation(input: NavigationInput, event: NavigationEventData?) {
        val processor = second as NavigationProcessor
        // Starts only while the processor's active priority is 0, and then records the handler
        // resolved for priority -1, that priority and the input.
        if (processor.activePriority == 0) {
            val handler = processor.resolveHandler(-1)
            processor.activeHandler = handler
            processor.activePriority = -1
            processor.activeInput = input
            // Without an event, the active fields are still set but the handler gets no onStarted
            // and the state is not moved to InProgressState.
            if (event != null) {
                handler?.onStarted(event)
                processor.state.value = InProgressState(event)
            }
        }
    }

    fun dispatchPositionChanges(pointerEvent: PointerEventData, consumeChanges: Boolean) {
        val filter = fourth as InteropFilter
        val changes = pointerEvent.changes
        // If any change is already consumed, the gesture is ended through finishDispatch, which
        // sends a cancel when dispatching, and nothing is forwarded.
        for (i in 0 until changes.size) {
            if (changes[i].isConsumed()) {
                finishDispatch(pointerEvent)
                return
            }
        }
        // Layout coordinates must be assigned before pointer input arrives; until then this
        // throws.
        val coordinates = first as Coordinates?
            ?: throw IllegalStateException("layoutCoordinates not set")
        // The root offset of the local origin lets the bridge place the event in root coordinates.
        MotionEventBridge.dispatch(
            pointerEvent,
            coordinates.localToRoot(0L),
            DispatchMotionEventBlock(0, this, filter),
            false
        )
        // Consumption and the movement flag apply only if the state is still Dispatching after the
        // dispatch above.
        if (second == DispatchState.Dispatching) {
            if (consumeChanges) {
                for (i in 0 until changes.size) {
                    changes[i].consume()
                }
            }
            val rawEvent = pointerEvent.rawEvent
            if (rawEvent != null) {
                // Movement consumption is suppressed only while the filter has not disallowed
                // intercepting.
                rawEvent.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    /**
     * Synchronized so concurrent first calls create just one pool. With zero core threads, no size
     * limit and a SynchronousQueue, each task is handed to an idle thread or to a new one, and
     * idle threads end after 60 seconds. The 64-call cap in promoteAndExecute bounds async work.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if (first == null) {
            val name = NetConstants.okHttpName + " Dispatcher"
            first = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                NamedThreadFactory(name, false)
            )
        }
        return first as ThreadPoolExecutor
    }

    /**
     * Running calls are searched before ready ones, and the first exact host match wins. The
     * caller in promoteAndExecute holds this instance's monitor, which these plain ArrayDeque
     * reads rely on.
     */
    fun findExistingCallWithHost(host: String): AsyncCall? {
        for (existingCall in third as ArrayDeque<AsyncCall>) {
            if (existingCall.call.request.url.host == host) {
                return existingCall
            }
        }
        for (existingCall in second as ArrayDeque<AsyncCall>) {
            if (existingCall.call.request.url.host == host) {
                return existingCall
            }
        }
        return null
    }

    fun currentMatchRange(): IntRange {
        val matcher = first as Matcher
        // The range is end-exclusive; an empty match at index 3 gives 3..<3, which contains
        // nothing. Matcher.start throws if no match has succeeded yet.
        return matcher.start()..<matcher.end()
    }

    /**
     * Uses the same per-component scheme with its own cached vector in the fourth slot, created
     * from initialVelocity on first use and overwritten by every call.
     */
    override fun getEndVelocity(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (fourth == null) {
            fourth = initialVelocity.newVector()
        }
        val endVelocityVector = fourth as AnimationVector
        for (i in 0 until endVelocityVector.size()) {
            endVelocityVector.set(
                i,
                (first as TaggedWrapper).specFor(i).endVelocity(
                    initialValue.get(i),
                    targetValue.get(i),
                    initialVelocity.get(i)
                )
            )
        }
        return endVelocityVector
    }

    /**
     * Per-channel velocity of a fling decay at the given play time.
     */
    fun updateVelocity(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        if (third == null) {
            third = initialValue.newVector()
        }
        val velocityVector = third as AnimationVector
        for (i in 0 until velocityVector.size()) {
            val wrapper = first as TaggedWrapper
            val velocity = initialVelocity.get(i)
            // Integer division truncates, e.g. 16,666,667 ns becomes 16 ms.
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (wrapper.source as FlingCalculator).flingInfo(velocity)
            val duration = flingInfo.duration
            // The argument is the elapsed fraction of the fling; a non-positive duration is
            // treated as fully elapsed (1.0).
            val velocityCoefficient = AndroidFlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
            ).velocityCoefficient
            // Coefficient times distance over duration gives distance per millisecond, and the
            // factor 1000 turns it into per second; e.g. positive velocity, coefficient 0.5,
            // distance 300 and duration 300 ms give 500.
            velocityVector.set(
                i,
                Math.signum(flingInfo.initialVelocity) * velocityCoefficient * flingInfo.distance / duration * 1000.0f
            )
        }
        return velocityVector
    }

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        // Lookup and creation share the lock object made by the view model constructor, so two
        // threads asking for one key get a single instance.
        return synchronized(fourth as SynchronizedObject) {
            val viewModel = ((first as ViewModelStore).map as LinkedHashMap<String, ViewModel>).get(key)
            if (modelClass.isInstance(viewModel)) {
                val factory = second as ViewModelProviderFactory
                // A reused model gets its saved-state handle attached only when the factory is a
                // SavedStateViewModelFactory with a lifecycle.
                if (factory is SavedStateViewModelFactory) {
                    val existing = viewModel!!
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        LegacySavedStateHandleController.attachHandleIfNeeded(existing, factory.savedStateRegistry!!, lifecycle)
                    }
                }
                viewModel as T
            } else {
                // The defaults are copied so that adding the key does not change the shared extras
                // in the third slot.
                val extras = MutableCreationExtras(third as CreationExtras)
                extras.map.put(ViewModelStore.VIEW_MODEL_KEY, key)
                val factory = second as ViewModelProviderFactory
                // A factory that does not implement a newer create overload throws
                // AbstractMethodError, so creation falls back to the Class-plus-extras form and
                // then to the Class-only form.
                val created: T = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                // The new model replaces whatever the key held, including one of a different
                // class, and that old model is cleared; e.g. key "k" holding a FooModel while a
                // BarModel is requested leaves Bar stored and Foo cleared.
                val previous = ((first as ViewModelStore).map as LinkedHashMap<String, ViewModel>).put(key, created)
                previous?.clear()
                created
            }
        }
    }

    fun finishDispatch(pointerEvent: PointerEventData) {
        // A cancel is forwarded only if dispatch was in progress; either way the state ends as
        // NotDispatching.
        if (second == DispatchState.Dispatching) {
            val coordinates = first as Coordinates?
                ?: throw IllegalStateException("layoutCoordinates not set")
            MotionEventBridge.dispatch(
                pointerEvent,
                coordinates.localToRoot(0L),
                CancelMotionEventBlock(0, fourth as InteropFilter),
                true
            )
        }
        second = DispatchState.NotDispatching
    }

    override fun toString(): String {
        return when (mode) {
            12 -> (first as Socket).toString()
            else -> super.toString()
        }
    }

    /**
     * Only the wrapper is stored; the cached result vectors are created lazily by the vector
     * methods.
     */
    constructor(animations: TaggedWrapper, mode: Int) {
        this.mode = mode
        this.first = animations
    }

    /**
     * Mode 10 with a fresh lock object that getViewModel synchronizes on.
     */
    constructor(store: ViewModelStore, factory: ViewModelProviderFactory, defaultExtras: CreationExtras) {
        mode = 10
        first = store
        second = factory
        third = defaultExtras
        fourth = SynchronizedObject()
    }

    /**
     * Mode 15 leaves every slot null. Any other mode creates the ready async, running async and
     * running synchronous deques, and the first slot stays null until executorService builds the
     * pool.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            15 -> return
            else -> {
                second = ArrayDeque<AsyncCall>()
                third = ArrayDeque<AsyncCall>()
                fourth = ArrayDeque<RealCall>()
            }
        }
    }

    /**
     * Mode 12; the source and sink receive this instance, and the second slot starts as a zero
     * counter.
     */
    @Throws(IOException::class)
    constructor(socket: Socket) {
        mode = 12
        first = socket
        second = AtomicInteger()
        third = SocketSource(this)
        fourth = SocketSink(this)
    }

    constructor(view: HostView, autofillTree: AutofillNodeTree) {
        mode = 4
        first = view
        second = autofillTree
        // Throws when the context has no AutofillManager, and requireNotNull below throws when the
        // view has no autofill id.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        third = autofillManager
        view.importantForAutofill = 1
        fourth = requireNotNull(view.autofillId)
    }

    /**
     * Starts in the Unknown dispatch state with no coordinates; the dispatch methods throw until
     * the first slot receives coordinates.
     */
    constructor(filter: InteropFilter) {
        mode = 0
        fourth = filter
        second = DispatchState.Unknown
    }

    /**
     * Mode 11; the processor, the registered-handler set used by addHandler and the queued-input
     * set used by the enqueue methods are all created empty.
     */
    constructor(owner: TaggedCallback) {
        mode = 11
        first = owner
        second = NavigationProcessor()
        LinkedHashSet<Any>()
        third = LinkedHashSet<NavigationHandler>()
        fourth = LinkedHashSet<Any>()
    }

    /**
     * Mode 3 only stores its four collaborators; nothing is validated here.
     */
    constructor(
        cameraRepository: CameraRepo,
        cameraCoordinator: CameraGroupCoordinator,
        useCaseConfigFactory: ConfigFactory,
        streamSpecsCalculator: SpecsCalculator
    ) {
        mode = 3
        first = cameraRepository
        second = cameraCoordinator
        third = useCaseConfigFactory
        fourth = streamSpecsCalculator
    }

    /**
     * Reads the length of the vector at field offset 6. The int stored at the field is added to
     * its own position to find the vector start, whose first int is the count; e.g. a field at 100
     * holding 40 puts the count at 140. Offset 0 means the field is absent and gives 0.
     */
    constructor(typeface: Typeface, metadataList: MetadataTable) {
        mode = 2
        fourth = typeface
        first = metadataList
        third = MetadataRepoNode(1024)
        val listOffset = metadataList.offset(6)
        val listLength: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listLength = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars per entry, since one code point may need a surrogate pair.
        second = CharArray(listLength * 2)
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = TypefaceEmojiRasterizer(this, index)
            val item = metadata.item()
            val idOffset = item.offset(4)
            // Character.toChars writes one or two chars starting at slot index*2; a missing id
            // field writes code point 0.
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = metadata.item()
            val codepointsOffset = lengthItem.offset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + lengthItem.position
                val vectorStart = (lengthItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (lengthItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // Entries with no code points are rejected before insertion, so the range below never
            // ends before 0.
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0)
            val root = third as MetadataRepoNode
            val endItem = metadata.item()
            val endOffset = endItem.offset(16)
            val endLength: Int
            if (endOffset != 0) {
                val vectorPosition = endOffset + endItem.position
                val vectorStart = (endItem.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                endLength = (endItem.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                endLength = 0
            }
            // The entry is inserted under the root node across code-point indexes 0 through
            // endLength - 1.
            root.put(metadata, 0, endLength - 1)
        }
    }

    constructor(
        config: CaptureUseCaseConfig,
        size: Size,
        characteristics: CameraCharacteristics,
        useCameraPipe: Boolean
    ) {
        mode = 8
        // Must be built on the main thread. A config without an option unpacker fails with a
        // message naming the target, or the config's text when it has no target name.
        ThreadChecks.checkMainThread()
        first = config
        val unpacker = config.retrieve(ConfigKeys.CAPTURE_UNPACKER, null) as ConfigUnpacker?
        if (unpacker == null) {
            val fallbackName = config.toString()
            val message = "Implementation is missing option unpacker for " +
                (config.retrieve(TargetOptions.TARGET_NAME, fallbackName) as String)
            throw IllegalStateException(message)
        }
        val builder = RequestBuilder()
        unpacker.unpack(config, builder)
        builder.build()
        val captureStage = CaptureStage(13, 0.toByte())
        second = captureStage
        val ioExecutor = ExecutorProvider.io()
        val executor = config.retrieve(IoOptions.IO_EXECUTOR, ioExecutor) as Executor
        val processingStage = ProcessingStage(executor, characteristics)
        third = processingStage
        val formats = ArrayList<Int>()
        // Format choice: a nonzero RAW_WITH_JPEG gives [32, 256]. Otherwise an explicit buffer
        // format is used, then an output format of 4101 or 32, else 256; e.g. output format 35
        // gives [256].
        if ((config.retrieve(FormatOptions.RAW_WITH_JPEG, 0) as Int) != 0) {
            formats.add(32)
            formats.add(256)
        } else {
            val bufferFormat = config.retrieve(CaptureUseCaseConfig.BUFFER_FORMAT, null) as Int?
            val format: Int
            if (bufferFormat != null) {
                format = bufferFormat
            } else {
                val outputFormat = config.retrieve(FormatOptions.OUTPUT_FORMAT, null) as Int?
                format = if (outputFormat != null && outputFormat == 4101) 4101
                else if (outputFormat != null && outputFormat == 32) 32 else 256
            }
            formats.add(format)
        }
        val inputFormat = config.inputFormat()
        if (config.retrieve(CaptureUseCaseConfig.READER_PROVIDER, null) != null) {
            throw ClassCastException()
        }
        val primaryEdge = NodeEdge()
        val secondaryEdge = NodeEdge()
        val input = StageInput(size, inputFormat, formats, useCameraPipe, primaryEdge, secondaryEdge)
        fourth = input
        // A CaptureStage takes its input and reader once; building a second time on the same stage
        // fails here.
        Checks.checkState(
            "CaptureNode does not support recreation yet.",
            captureStage.input == null && captureStage.primaryReader == null
        )
        captureStage.input = input
        val captureCallback = StageCaptureCallback(2, captureStage)
        val hasSecondary = formats.size > 1
        val reader: ImageSource
        val secondaryReader: MetadataReader?
        val edgeListener: PrimaryEdgeListener
        // Without the camera pipe, two formats produce two metadata readers (256 primary, 32
        // secondary) both linked to the capture callback. With the camera pipe, one isolated
        // reader is used and no secondary reader is made even when two formats were chosen.
        if (!useCameraPipe) {
            if (hasSecondary) {
                val primaryMetadataReader = MetadataReader(size.width, size.height, 256, 4)
                reader = primaryMetadataReader
                CallbackLinks.link(captureCallback, primaryMetadataReader.captureCallback)
                secondaryReader = MetadataReader(size.width, size.height, 32, 4)
                CallbackLinks.link(captureCallback, secondaryReader.captureCallback)
            } else {
                val primaryMetadataReader = MetadataReader(size.width, size.height, inputFormat, 4)
                reader = primaryMetadataReader
                CallbackLinks.link(captureCallback, primaryMetadataReader.captureCallback)
                secondaryReader = null
            }
            edgeListener = PrimaryEdgeListener(2, captureStage)
        } else {
            val isolatedReader = ReaderFactory.createIsolated(size.width, size.height, inputFormat, 4)
            reader = TaggedWrapper(11, isolatedReader)
            edgeListener = PrimaryEdgeListener(3, captureStage)
            secondaryReader = null
        }
        val surface = reader.surface!!
        Checks.checkState("The surface is already set.", input.surface == null)
        input.surface = FixedSurface(surface, size, inputFormat)
        captureStage.primaryReader = SafeCloseReader(reader)
        // Image-available callbacks for both readers run on the main thread, the same thread
        // releaseSurfaces requires.
        reader.setOnImageAvailableListener(TaggedCallback(9, captureStage), ExecutorProvider.mainThread())
        if (hasSecondary && secondaryReader != null) {
            val secondarySurface = secondaryReader.surface
            Checks.checkState("The secondary surface is already set.", input.secondarySurface == null)
            input.secondarySurface = FixedSurface(secondarySurface, size, inputFormat)
            captureStage.secondaryReader = SafeCloseReader(secondaryReader)
            secondaryReader.setOnImageAvailableListener(TaggedCallback(9, captureStage), ExecutorProvider.mainThread())
        }
        // The primary edge listener variant (2 or 3) depends on the camera pipe branch, while the
        // secondary edge always gets the same listener.
        primaryEdge.listener = edgeListener
        secondaryEdge.listener = SecondaryEdgeListener(2, captureStage)
        val quirk = (processingStage.quirks as QuirkSet)
            .find(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    constructor(cameraManager: CameraManagerHandle, threads: PipeThreads, cameraPipeJob: PipeJob) {
        mode = 1
        first = cameraManager
        second = threads
        third = cameraPipeJob
        // Mode 1; callbackFlow is cold, so the lambda bound to this runs again for each collector.
        fourth = callbackFlow(MergedSuspendLambda(this, null, 1) as suspend kotlinx.coroutines.channels.ProducerScope<Any?>.() -> Unit)
    }

    /**
     * Mode 5; the group collection gets this instance so its groups read the stored matcher.
     */
    constructor(matcher: Matcher, input: CharSequence) {
        mode = 5
        first = matcher
        second = input
        third = GroupCollection(0, this)
    }

    /**
     * Wraps a single float spec in a TaggedWrapper and uses mode 6, the same mode as the wrapper
     * constructor.
     */
    constructor(spec: FloatAnimationSpec) : this(TaggedWrapper(6, spec), 6)
}
