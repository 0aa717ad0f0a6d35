/*
 * Runs many unrelated coroutine bodies behind one SuspendLambda class. A constructor records kind
 * and up to two captured values, create copies them into a fresh instance for each call, and
 * invokeSuspend dispatches on kind into a state machine written out by hand. Each body stores its
 * resume step in label and passes itself as the continuation to the call that may suspend, so a
 * later resume enters invokeSuspend again and continues from that step. The bodies cover camera
 * availability producers, event reducers, flows collected into state, popup tracking, cursor
 * blinking, scroll dispatch and animation steps. The file-level suppressions let the code name
 * members and types that would otherwise be invisible, such as CancellableContinuationImpl and
 * BufferedChannel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")

package lambdas

import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import animation.FrameLambda
import androidx.camera.camera2.pipe.compat.CameraAvailabilityCallback
import androidx.camera.camera2.pipe.compat.CameraAvailabilityListener
import androidx.camera.camera2.pipe.compat.CameraAvailabilityMonitor
import androidx.camera.camera2.pipe.compat.CameraCallbackState
import androidx.camera.camera2.pipe.compat.CameraDeviceSource
import androidx.camera.camera2.pipe.compat.CameraEvent
import androidx.camera.camera2.pipe.compat.CameraEventClosed
import androidx.camera.camera2.pipe.compat.CameraEventError
import androidx.camera.camera2.pipe.compat.CameraEventOpened
import androidx.camera.camera2.pipe.compat.CameraEventReducer
import androidx.camera.camera2.pipe.compat.CameraEventUnavailable
import app.camera.CameraRegistration
import androidx.compose.foundation.interaction.InteractionSource
import camera.ScopedCollector
import camera.ValueCollector
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import androidx.camera.camera2.pipe.compat.EventStreams.SinkCollector
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.PendingPeer
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dismiss.DismissController
import androidx.camera.camera2.pipe.compat.EventStreams.EventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.MutatePriority
import gestures.ScrollAnimation
import gestures.MouseWheelScrollingLogic as ScrollDispatcher
import gestures.ScrollEvent
import gestures.ScrollRequest
import gestures.ScrollThresholds
import gestures.ScrollableNode
import gestures.ScrollableState
import input.ActiveInputRequest
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import androidx.camera.camera2.pipe.compat.CameraManagerSource
import kotlinx.coroutines.launch
import platform.ComposeRunner
import platform.InputSessionScope
import platform.TextInputHost
import platform.ViewTracker
import popup.PopupLayout
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.compositionContext
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.camera.camera2.pipe.compat.EventStreams.StateSink
import androidx.camera.camera2.pipe.compat.EventStreams
import text.CursorAnimationState
import text.TextController
import text.TextLifecycleObserver
import text.TextUpdater
import androidx.camera.camera2.pipe.core.Threads
import platform.ComposeRunnerOwner
import tracking.FrameCallbackAdapter
import tracking.InteractionTracker
import window.ComposeWindowHost

/**
 * One class hosts many suspend bodies, and kind picks which one runs. label is the resume label: 0 means
 * not started, and each body sets it before a suspending call so the next resume lands on the
 * right step. Any label a body does not expect throws IllegalStateException.
 */
class MergedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * This is the resume label. It is reset to 0 in each instance that create builds.
     */
    @JvmField
    var label: Int = 0

    /**
     * kind selects the body and is fixed at construction. create passes it on unchanged, except that
     * unknown values become 29.
     */
    @JvmField
    val kind: Int

    /**
     * first holds the receiver or the first captured value. Some bodies overwrite it to keep a value
     * across a suspension, as 26 does with its job.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the captured value each body treats as its main collaborator: the queue for kind 6,
     * the block for kind 17, and whatever the generic constructors received for the rest. It is a
     * val, so create copies it into each new instance and it never changes during a run.
     */
    @JvmField
    val second: Any?

    constructor(
        classifier: TextClassifier?,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 17 is fixed by this constructor, and create's branch for 17 rebuilds through it, so
        // the classifier always sits in first and the block in second.
        kind = 17
        first = classifier
        second = block
    }

    /**
     * The arguments are stored crosswise: the queue goes to second and the item to first, which is
     * where body 6 reads them.
     */
    constructor(queue: PruningProcessingQueue, item: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 6
        second = queue
        first = item
    }

    /**
     * The general form, used when both inputs are known at construction. create also uses it for
     * the kinds that drop the invocation receiver.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        kind = caseId
        this.first = first
        this.second = second
    }

    /**
     * first stays null here until create stores the receiver in it.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        // caseId is stored without any check. A kind outside 0 to 28 still runs the else body of
        // invokeSuspend, which is the same body create assigns 29 to.
        kind = caseId
        second = captured
    }

    /**
     * Builds the instance that actually runs. value is the receiver passed to invoke, and
     * completion is the continuation that is resumed when the body finishes. The template's own
     * label and first are never written, so one template can be invoked many times.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The cast only retypes the continuation so it can be passed to the constructors below as
        // the new instance's completion.
        val next = completion as Continuation<Any?>
        val lambda = when (kind) {
            // These bodies take the invocation receiver as first, with second carried over.
            0, 1, 2, 3, 4, 8, 11, 18, 24, 26 -> MergedSuspendLambda(second, next, kind).also { it.first = value }
            // The queue item captured at construction is kept, and the receiver is ignored.
            6 -> MergedSuspendLambda(second as PruningProcessingQueue, first, next)
            // The receiver value is ignored for this kind, and only the classifier and block
            // captured at construction are carried over.
            17 -> MergedSuspendLambda(first as TextClassifier?, second as Function2<Any?, Any?, Any?>, next)
            // Both captured values are reused, and the receiver is dropped.
            5, 7, 9, 10, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 25, 27, 28 -> MergedSuspendLambda(first, second, next, kind)
            else -> MergedSuspendLambda(first, second, next, 29)
        }
        // Every branch builds a MergedSuspendLambda, so the cast back to this class in invoke
        // always holds.
        return lambda as Continuation<Unit>
    }

    /**
     * Runs as a Function2 taking the receiver and the caller's continuation. The first step runs
     * synchronously on the fresh instance, and the call returns either the body's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // A fresh instance is created for every invoke, so label always starts at 0 and concurrent
        // invocations never share state.
        val outcome = (create(receiver, completion as Continuation<*>) as MergedSuspendLambda).invokeSuspend(Result.success(Unit))
        // These bodies never complete normally
        return when (kind) {
            // For these four kinds the caller always sees COROUTINE_SUSPENDED from the first step,
            // whatever the step itself returned.
            8, 9, 13, 14 -> COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    /**
     * Called with a successful Unit for the first step, and with the outcome of the pending call
     * on each resume. Every path calls getOrThrow on entry, so a failed call is rethrown inside
     * the body at the step that made it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            // Runs a captured two-argument suspend block with the scope as its receiver, and
            // returns Unit once the block finishes. The block's own result is discarded.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Only labels 0 and 1 exist in this body. Any other value means the
                        // instance was resumed without being started through invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the block's outcome is only checked for failure, and its value is
                    // not used.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    val block = second as Function2<Any?, Any?, Any?>
                    // label has to be 1 before the block runs, because the block may resume this
                    // continuation before it returns.
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                // Reached when the block returned without suspending, or on the label 1 resume
                // after it finished.
                Unit
            }
            // Producer body that reports camera availability. It registers a callback that writes
            // into the producer scope and keeps it registered until the channel closes.
            1 -> {
                val source = second as CameraManagerSource
                // threads is read once, before the label check, but is only used on the first
                // step.
                val threads = source.threads as Threads
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as ProducerScope<Any?>
                    val callback = CameraAvailabilityCallback(scope)
                    // The manager is fetched through the provider each time the body starts, so
                    // each collection registers its own callback.
                    val manager = source.managerProvider.invoke() as CameraManager
                    // The executor overload of registerAvailabilityCallback exists from API 28.
                    // Older devices get the handler overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // lazyExecutor is read only on API 28 and above, so older devices never
                        // read it.
                        val executor = threads.lazyExecutor.value as Executor
                        manager.registerAvailabilityCallback(executor, callback)
                    } else {
                        manager.registerAvailabilityCallback(callback, threads.handler())
                    }
                    // The registration captures the manager and the exact callback instance that
                    // was registered.
                    val registration = CameraRegistration(1, manager, callback)
                    label = 1
                    // The registration is handed to awaitClose as its close action. The body stays
                    // suspended until the producer channel is closed.
                    if (suspend { scope.awaitClose(registration as () -> Unit) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Reached only after awaitClose has returned, which means the producer channel was
                // closed.
                Unit
            }
            // Same shape as body 1, but the manager and threads come from a monitor, and on API 28
            // and above threads.executor is used directly.
            2 -> {
                val monitor = second as CameraAvailabilityMonitor
                val threads = monitor.threads
                val manager = monitor.manager
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as ProducerScope<Any?>
                    // The listener gets both the producer scope and the monitor.
                    val listener = CameraAvailabilityListener(scope, monitor)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        manager.registerAvailabilityCallback(threads.executor, listener)
                    } else {
                        manager.registerAvailabilityCallback(listener, threads.handler())
                    }
                    // This registration captures the monitor rather than the manager, together
                    // with the registered listener.
                    val registration = CameraRegistration(2, monitor, listener)
                    label = 1
                    // The body stays suspended here until the producer channel closes.
                    if (suspend { scope.awaitClose(registration as () -> Unit) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Producer that registers an availability listener and then sends the current camera
            // ids once, if any can be found, so a collector can get a starting value before the
            // first change.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as ProducerScope<Any?>
                    // second is cast to CameraDeviceSource again at each use. Every cast refers to
                    // the same captured source.
                    val listener = CameraAvailabilityListener(second as CameraDeviceSource, scope)
                    val manager = (second as CameraDeviceSource).managerProvider.invoke() as CameraManager
                    // The listener is registered before the current ids are sent. An availability
                    // change that happens in between still reaches the scope. Only the handler
                    // overload is used here, on every SDK level.
                    manager.registerAvailabilityCallback(listener, (second as CameraDeviceSource).threads.handler())
                    val source = second as CameraDeviceSource
                    // The cached ids are read under source.lock. When nothing is cached they are
                    // read from the source instead, and a null result sends nothing initially.
                    val cachedIds = synchronized(source.lock) {
                        // Only the read of cachedCameraIds happens under the lock, and sending
                        // happens after it is released.
                        source.cachedCameraIds
                    }
                    if (cachedIds != null) {
                        // Cached ids are preferred, so when a cache exists readCameraIds is never
                        // called.
                        CameraDeviceSource.sendCameraIds(scope, cachedIds)
                    } else {
                        // The freshly read ids are only sent, and are not stored back into the
                        // cache here.
                        val ids = (second as CameraDeviceSource).readCameraIds()
                        if (ids != null) {
                            CameraDeviceSource.sendCameraIds(scope, ids)
                        }
                    }
                    // The registration captures the manager and the registered listener.
                    val registration = CameraRegistration(3, manager, listener)
                    label = 1
                    if (suspend { scope.awaitClose(registration as () -> Unit) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Applies one camera event to the reducer and returns Unit once that reducer call
            // completes.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = first as CameraEvent
                    val reducer = second as CameraEventReducer
                    // label is set before the type switch, so whichever reducer call suspends
                    // resumes through the label 1 path.
                    label = 1
                    // Each event type goes to its own reducer method. Any other CameraEvent
                    // subtype throws.
                    val step = when (event) {
                        is CameraEventOpened -> suspend { reducer.onOpened(event) }.startCoroutineUninterceptedOrReturn(this)
                        is CameraEventClosed -> suspend { reducer.onClosed(event) }.startCoroutineUninterceptedOrReturn(this)
                        is CameraEventUnavailable -> suspend { reducer.onUnavailable(event) }.startCoroutineUninterceptedOrReturn(this)
                        is CameraEventError -> suspend { reducer.onError(event) }.startCoroutineUninterceptedOrReturn(this)
                        else -> throw KotlinNothingValueException()
                    }
                    // A reducer call that finishes without suspending falls straight through to
                    // Unit.
                    if (step === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Collects a flow into a ValueCollector bound to the camera callback state, and
            // returns Unit only if the flow completes.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = first as Flow<Any?>
                    // A new collector is built for each run, with the callback state taken from
                    // second.
                    val collector = ValueCollector(1, second as CameraCallbackState)
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Hands one queued item to the queue's processor and finishes when the processor
            // finishes.
            6 -> {
                // item comes from first, where create put the item captured at construction. The
                // invoke receiver is not used.
                val item = first
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The item is logged before it is handed to the queue's processor, which is
                    // itself an instance of this class.
                    Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                    // The processor is invoked with this instance as its continuation, so its
                    // completion resumes body 6 at label 1.
                    val processor = (second as PruningProcessingQueue).processor as MergedSuspendLambda
                    label = 1
                    // The processor is itself a MergedSuspendLambda, so its invoke builds a fresh
                    // copy. The stored processor keeps label 0 and can be used again for the next
                    // item.
                    if (processor.invoke(item, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Collects an event source into a StateSink. EventStreams.collect receives this
            // continuation directly, without a wrapping suspend lambda.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = first as EventSource
                    // A new SinkCollector is built for each run, around the StateSink taken from
                    // second.
                    val collector = SinkCollector(3, second as StateSink)
                    label = 1
                    if (EventStreams.collect(source, collector, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Starts a text input session and then waits on a cancellable continuation that
            // nothing resumes with a value. Only cancellation ends the wait, and it runs
            // CancelHandler.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as InputSessionScope
                    val host = second as TextInputHost
                    // The scope is stored in first before the wait.
                    first = scope
                    label = 1
                    // label is set to 1 before the continuation is built. The controller is started
                    // and the request published before the cancellation handler is installed, so
                    // cancellation always sees the active request.
                    val continuation = CancellableContinuationImpl(this.intercepted(), 1)
                    continuation.initCancellability()
                    val session = host.session
                    val controller = session.controller
                    // The controller is started before the request object that refers to it is
                    // created.
                    controller.start()
                    val request = ActiveInputRequest(session, controller)
                    // The request is stored in the session's activeRequest, replacing any earlier
                    // value.
                    session.activeRequest.set(request)
                    continuation.invokeOnCancellation(CancelHandler(3, scope, host))
                    // While nothing has resumed the continuation, getResult returns
                    // COROUTINE_SUSPENDED, and that is the normal path here.
                    if (continuation.getResult() === suspended) {
                        return suspended
                    }
                }
                // This continuation is never resumed with a value. Reaching this line means a
                // resume that is not supposed to happen.
                throw KotlinNothingValueException()
            }
            // Collects a shared flow into a collector bound to the view tracker. A SharedFlow's
            // collect does not complete normally, which is why the code after it throws.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow: Flow<Any?> = first as SharedFlow<Any?>
                    // A new collector is built for each run, around the tracker taken from second.
                    val collector = ValueCollector(2, second as ViewTracker)
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            // Waits until the recomposer reaches a state at or below ShutDown, then removes this
            // recomposer from the view's composition-context tag.
            10 -> {
                val done: Any = Unit
                val recomposer = first as Recomposer
                val view = second as View
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Label 0 checks the initial result here. A label 1 resume checks its result
                // inside the try, so a failed wait still passes through the tag cleanup.
                if (state == 0) {
                    result.getOrThrow()
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (state == 0) {
                        label = 1
                        // This suspends until the recomposer's currentState emits a value the
                        // predicate accepts. Only after that is the view tag dropped.
                        val awaited = suspend { recomposer.currentState.first { it <= Recomposer.State.ShutDown } }.startCoroutineUninterceptedOrReturn(this)
                        // If the state already qualifies, first returns at once, and the tag is
                        // cleared on this same call.
                        if (awaited === suspended) {
                            return suspended
                        }
                    } else {
                        // Unwrapping the awaited result here means its failure reaches the catch
                        // block.
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    // The composition-context tag is cleared only if it still points at this
                    // recomposer, so a recomposer installed on the view afterwards is left alone.
                    // This runs on both the failure path and the normal path.
                    if (view.compositionContext === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (view.compositionContext === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // Unit is returned after the tag has been checked and, when it still points at
                // this recomposer, cleared.
                done
            }
            // Tracks a popup's position on screen frame by frame, and calls updatePosition
            // whenever the compose view has moved.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A label 1 resume means a frame has passed. The position check that normally
                    // follows the frame wait is run here, and then the loop starts again.
                    scope = first as CoroutineScope
                    result.getOrThrow()
                    val popup = second as PopupLayout
                    // locationOnScreen is the array getLocationOnScreen writes into, so it keeps
                    // the last reading from one frame to the next.
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        // location is reused as the output array, so the old coordinates must be
                        // read before getLocationOnScreen overwrites them. updatePosition runs
                        // only when x or y actually changed.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.composeView.getLocationOnScreen(location)
                        // For example, a stored (100, 200) and a new reading of (100, 210) calls
                        // updatePosition, while a reading of (100, 200) again does nothing.
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = first as CoroutineScope
                }
                // This checks once per frame while the scope is active. A popup that is not
                // attached to a window is skipped without being measured.
                while (scope.isActive) {
                    // The frame callback ignores the frame time. The frame only paces the check.
                    val callback = { _: Long -> }
                    // The scope goes back into first before suspending, so the label 1 resume can
                    // read it.
                    first = scope
                    label = 1
                    // A context carrying an InfiniteAnimationPolicy is rejected here, before a frame is
                    // requested from the monotonic frame clock.
                    if (context[InfiniteAnimationPolicy.Key] != null) {
                        throw ClassCastException()
                    }
                    if (suspend { context.monotonicFrameClock.withFrameNanos(callback) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    // This check runs when the frame wait returned without suspending. After a
                    // real suspension, the same check runs on the resume path.
                    val popup = second as PopupLayout
                    val location = popup.locationOnScreen
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.composeView.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.updatePosition()
                }
                // Reached once the scope is no longer active.
                Unit
            }
            // Waits one frame, then collects the controller's state flow into a TextUpdater. A
            // null flow ends the body with Unit.
            12 -> {
                var outcome: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // One frame is awaited before the state flow is read. A null flow ends the
                    // body with Unit, and resuming with label 2 means the collect that never
                    // completes has failed.
                    val frameLambda = FrameLambda(13)
                    label = 1
                    if (suspend { context.monotonicFrameClock
                            .withFrameNanos(FrameCallbackAdapter(1, frameLambda)) }.startCoroutineUninterceptedOrReturn(this) === outcome
                    ) {
                        return outcome
                    }
                }
                // Reached both when the frame wait returned directly and on the label 1 resume.
                // stateFlow is read only after that frame.
                val stateFlow = (first as TextController).stateFlow()
                if (stateFlow != null) {
                    // A new collector is built around the updater taken from second.
                    val collector = ValueCollector(3, second as TextUpdater)
                    // label 2 is set before collecting, so any resume that reaches this body
                    // afterwards takes the failure path.
                    label = 2
                    // This collect does not complete, so outcome stays COROUTINE_SUSPENDED.
                    suspend { (stateFlow as StateFlow<Any?>).collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                } else {
                    outcome = Unit
                }
                // outcome is Unit only on the null-flow path. Otherwise it is still
                // COROUTINE_SUSPENDED.
                outcome
            }
            // Blinks the text cursor by writing cursorAlpha. Starting from alpha 1, the writes go:
            // 0 at 500 ms, 1 at 1000 ms, 0 at 1500 ms, and so on until cancellation.
            13 -> {
                // The cursor state is read before the label check, so the catch block can always
                // reach it.
                val cursor = second as CursorAnimationState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 1) {
                    result.getOrThrow()
                } else if (state == 0) {
                    result.getOrThrow()
                    // Any previous blink job is cancelled and joined before alpha is touched, so
                    // two loops never write cursorAlpha at the same time. A null job skips
                    // straight to the blink setup.
                    val job = first as Job?
                    if (job != null) {
                        // label 1 is set before cancel and join, so resuming after the join goes
                        // straight to the blink setup.
                        label = 1
                        job.cancel(null)
                        if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (state != 2 && state != 3 && state != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The blink cycle is 500 ms visible then 500 ms hidden. The label records which
                // delay was pending: 3 resumes straight into hiding, and 4 makes the cursor
                // visible again and then waits out the visible phase.
                try {
                    // true when the visible phase still has to be waited out before blinking
                    val visibleDelay: Boolean
                    when (state) {
                        0, 1 -> {
                            // Every fresh start shows the cursor at full alpha first.
                            cursor.cursorAlpha = 1.0f
                            // When animation is off, the cursor stays fully visible and the body
                            // parks until it is cancelled. Resuming with label 2 can only mean
                            // failure.
                            if (!cursor.animate) {
                                // The outcome of awaitCancellation is not checked, and the body
                                // reports suspension in either case.
                                label = 2
                                suspend { awaitCancellation() }.startCoroutineUninterceptedOrReturn(this)
                                return suspended
                            }
                            visibleDelay = true
                        }
                        2 -> {
                            // A label 2 resume rethrows the failure or cancellation, and otherwise
                            // ends in KotlinNothingValueException.
                            result.getOrThrow()
                            throw KotlinNothingValueException()
                        }
                        3 -> {
                            result.getOrThrow()
                            // A label 3 resume means the visible delay has finished, so the loop
                            // starts by hiding the cursor.
                            visibleDelay = false
                        }
                        else -> {
                            // A label 4 resume means the hidden delay has finished, so the cursor
                            // is shown and the visible delay is waited out.
                            result.getOrThrow()
                            cursor.cursorAlpha = 1.0f
                            visibleDelay = true
                        }
                    }
                    if (visibleDelay) {
                        // label 3 marks the visible delay, so its resume comes back through the
                        // branch that goes straight into hiding.
                        label = 3
                        if (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    // Each pass sets alpha 0, waits 500 ms, sets alpha 1, and waits 500 ms. The
                    // loop only leaves by suspending or by cancellation.
                    do {
                        // The cursor is hidden at the start of every pass.
                        cursor.cursorAlpha = 0.0f
                        label = 4
                        if (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        cursor.cursorAlpha = 1.0f
                        // label 3 is set before the visible delay in the loop condition, so its
                        // resume enters through the branch that hides the cursor again.
                        label = 3
                    } while (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) !== suspended)
                    // Reached only when the delay in the loop condition suspended.
                    return suspended
                } catch (e: Throwable) {
                    // On cancellation or failure the cursor is left hidden (alpha 0) rather than
                    // frozen in whichever blink phase was showing.
                    cursor.cursorAlpha = 0.0f
                    // The original throwable is rethrown once alpha has been set to 0.
                    throw e
                }
            }
            // Passes the lifecycle observer and the owner to ComposeRunner.run, along with this
            // continuation.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // A label 1 resume first rethrows any failure, and otherwise ends in
                    // KotlinNothingValueException.
                    throw KotlinNothingValueException()
                }
                result.getOrThrow()
                // The observer and owner are read only on the first step, and neither is kept
                // across the suspension.
                val observer = first as TextLifecycleObserver
                val owner = second as ComposeRunnerOwner
                label = 1
                // ComposeRunner.run is given this continuation, and the body always reports
                // suspension. A resume with label 1 is treated as failure.
                ComposeRunner.run(observer, owner, this)
                suspended
            }
            // Collects a flow into a MutableState and returns Unit only if the flow completes.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = first as Flow<Any?>
                    // Values are written in the order they are emitted, so after completion the
                    // state holds the last emitted value.
                    val collector = FlowCollector<Any?> { (second as MutableState<Any?>).value = it }
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Asks the pairing store to pair the pending peer, and marks the captured state when
            // the store returns a non-null string.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val response: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the value the suspended requestPair call produced arrives as the
                    // result.
                    response = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // PairingStore is referenced as a single shared value, not one captured in
                    // first or second.
                    val store = PairingStore
                    val peer = first as PendingPeer
                    label = 1
                    // requestPair yields a String?. A non-null value sets the state to "failed",
                    // and null leaves the state unchanged.
                    response = suspend { store.requestPair(peer) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                // For example, a response of "timeout" writes "failed", while null returns Unit
                // and leaves the state as it was.
                if (response as String? != null) {
                    (second as MutableState<Any?>).value = "failed"
                }
                Unit
            }
            // Runs the block with the classifier as its receiver and returns the block's result.
            // It returns null when no classifier is present.
            17 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the block's finished result becomes the body's result.
                    outcome = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val classifier = first as TextClassifier?
                    if (classifier != null) {
                        val block = second as Function2<Any?, Any?, Any?>
                        label = 1
                        // The block's return value is passed straight back, including
                        // COROUTINE_SUSPENDED, so a block that suspends also suspends this body.
                        outcome = block.invoke(classifier, this)
                    } else {
                        // A null classifier returns null at once, without calling the block.
                        outcome = null
                    }
                }
                outcome
            }
            // Collects the window host's state flow with a collector that holds both the host and
            // the scope.
            18 -> {
                var outcome: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // A label 1 resume returns Unit once any failure has been rethrown.
                    outcome = Unit
                } else {
                    result.getOrThrow()
                    val scope = first as CoroutineScope
                    val host = second as ComposeWindowHost
                    val flow = host.stateHolder.flow
                    // A new ScopedCollector is built for each run.
                    val collector = ScopedCollector(3, host, scope)
                    label = 1
                    // The collect does not return normally, so this path reports
                    // COROUTINE_SUSPENDED. A resume with label 1 yields Unit.
                    suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                }
                outcome
            }
            // Animates the holder's Animatable to 0 with the captured spec, and returns Unit when
            // the animation ends.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The animatable is taken from the holder on each run, so a replaced
                    // animatable is picked up on the next invoke.
                    val animatable = (first as AnimationHolder).animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                    val spec = second as AnimationSpec<Float>
                    label = 1
                    if (suspend { animatable.animateTo(0.0f, spec) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Collects an interaction source's interactions into a collector bound to an
            // InteractionTracker.
            20 -> {
                var outcome: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    outcome = Unit
                } else {
                    result.getOrThrow()
                    val flow = (first as InteractionSource).interactions
                    val collector = ValueCollector(4, second as InteractionTracker)
                    label = 1
                    // The outcome of collect is not checked, and outcome stays COROUTINE_SUSPENDED
                    // on this path.
                    suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                }
                outcome
            }
            // Emits one interaction into the source and returns Unit once emit completes.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = first as MutableInteractionSource
                    val interaction = second as Interaction
                    label = 1
                    if (suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Same single emit as body 21, under its own kind.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = first as MutableInteractionSource
                    val interaction = second as Interaction
                    label = 1
                    if (suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Animates a dismiss offset back to 0, then hides the content and runs a captured
            // Runnable.
            23 -> {
                val done: Any = Unit
                val controller = first as DismissController
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The offset is animated back to 0 by the negative of its current value; an
                    // offset of 40 means animateBy(-40). Visibility is cleared and the Runnable is
                    // run only after that animation completes, never when it throws.
                    val animator = controller.offsetAnimator
                    label = 1
                    // For example, an offset of -15 animates by +15, and an offset of 0 animates
                    // by 0.
                    if (animator.animateBy(0.0f - animator.offset, this) === suspended) {
                        return suspended
                    }
                }
                (controller.visibility.state as SnapshotMutableState<Any?>).value = false
                (second as Runnable).run()
                done
            }
            // Takes scroll events from the dispatcher's channel one at a time and dispatches each,
            // stopping when the scope becomes inactive.
            24 -> {
                val dispatcher = second as ScrollDispatcher
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Label 0 checks the initial result up front. Labels 1 and 2 check theirs inside
                // the try, so their failures still clear activeJob.
                if (state == 0) {
                    result.getOrThrow()
                } else if (state != 1 && state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // dispatcher.activeJob is reset to null on every exit: when the scope becomes
                // inactive, and when receive or dispatch throws. It is never null while this loop
                // is still receiving.
                val scope = first as CoroutineScope
                try {
                    var received: Any?
                    if (state == 1) {
                        // A label 1 resume carries the received event, and it goes straight into
                        // the dispatch loop.
                        received = result.getOrThrow()
                    } else {
                        if (state == 2) {
                            // A label 2 resume means a dispatch has finished, and its result is
                            // only checked for failure.
                            result.getOrThrow()
                        }
                        if (!scope.coroutineContext.isActive) {
                            dispatcher.activeJob = null
                            return Unit
                        }
                        first = scope
                        label = 1
                        // receive is called with this continuation directly and returns either the
                        // event or COROUTINE_SUSPENDED.
                        received = dispatcher.events.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    do {
                        val event = received as ScrollEvent
                        // The pixel thresholds are recomputed from the density for each event, so
                        // the latest density is always the one used.
                        val lower = dispatcher.density.toPx(ScrollThresholds.lower)
                        val upper = dispatcher.density.toPx(ScrollThresholds.upper)
                        val logic = dispatcher.scrollingLogic
                        first = scope
                        // label 2 is set before dispatch, so its resume goes back to the activity
                        // check and the next receive.
                        label = 2
                        if (ScrollDispatcher.dispatch(dispatcher, logic, event, lower, upper, this) === suspended) {
                            return suspended
                        }
                        // After each dispatch the scope is checked again, so an inactive scope
                        // stops the loop before the next receive.
                        if (!scope.coroutineContext.isActive) {
                            dispatcher.activeJob = null
                            return Unit
                        }
                        first = scope
                        label = 1
                        // The loop continues while receive returns an event directly. When it
                        // suspends, the event arrives later through the label 1 resume.
                        received = dispatcher.events.receive(this)
                    } while (received !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // activeJob is cleared before the failure is rethrown.
                    dispatcher.activeJob = null
                    throw e
                }
            }
            // Runs the captured block as a scroll on the state's logic, and returns Unit when the
            // scroll ends.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val logic = (first as ScrollableState).logic
                    // The scroll runs with UserInput priority inside the scrolling logic.
                    val priority = MutatePriority.UserInput
                    val block = second as Function2<Any?, Any?, Any?>
                    label = 1
                    // The block and this continuation are passed to logic.scroll, which decides
                    // when the block runs.
                    if (logic.scroll(priority, block, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Keeps frames ticking while it waits for the first value from a channel, then stops
            // the ticking job and returns that value.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val job: Job
                var received: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the job comes from first, where it was stored before suspending.
                    job = first as Job
                    try {
                        received = result.getOrThrow()
                    } catch (e: Throwable) {
                        // A failed receive cancels the ticking job before the failure is rethrown.
                        job.cancel(null)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // The launched job is cancelled on every way out: after the first value
                    // arrives, and when receive fails or is cancelled. first holds the job across the
                    // suspension so the resumed body can still reach it.
                    job = (first as CoroutineScope).launch { while (isActive) withFrameNanos { } }
                    try {
                        val channel: ReceiveChannel<Any?> = second as BufferedChannel<Any?>
                        // first is overwritten with the job here, so the scope is no longer kept
                        // after this point.
                        first = job
                        label = 1
                        received = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(this)
                        if (received === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                // The job is cancelled after a value has arrived, whether receive returned at once
                // or resumed later.
                job.cancel(null)
                // The result is only the first value taken from the channel. Later values are left
                // in it.
                received
            }
            // Scrolls the node's logic by the request's delta, with both components negated when
            // reverse is set.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val request = first as ScrollRequest
                    // A reversed request flips both axes. For example, x = 3.0f and y = -2.0f
                    // become -3.0f and 2.0f before scrollBy.
                    val sign = if (request.reverse) -1.0f else 1.0f
                    // The scrolling logic comes from the node in second, and the request comes
                    // from first.
                    val logic = (second as ScrollableNode).scrollingLogic
                    val delta = request.delta
                    // Both components are packed as float bits into one long
                    val x = Float.fromBits((delta shr 32).toInt()) * sign
                    // The low 32 bits are reinterpreted as y's float bits. toInt() keeps exactly
                    // those 32 bits, so the result matches the value that was packed.
                    val y = Float.fromBits((delta and 0xffffffffL).toInt()) * sign
                    // Both floats go back into one long with x's raw bits in the high 32 and y's
                    // in the low 32. The mask matters for negative y: -2.0f has bits 0xC0000000,
                    // and a plain toLong() sign-extends that to 0xFFFFFFFFC0000000, which would
                    // overwrite every bit of x.
                    val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    label = 1
                    // The packed delta goes to scrollBy as a single long, with false as its second
                    // argument.
                    if (logic.scrollBy(scaled, false, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after scrollBy completes, either directly or on the label 1 resume.
                Unit
            }
            // Waits for a job to finish, then finishes the scroll animation, and returns Unit
            // after both.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The job comes from first, which for this kind holds a value captured at
                    // construction.
                    val job = first as Job
                    label = 1
                    // The job is joined before the animation is finished. Resuming with label 2
                    // means finish has completed and returns Unit.
                    if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Reached straight after a join that did not suspend, or on the label 1 resume.
                val animation = second as ScrollAnimation
                label = 2
                // finish receives this continuation directly, and its resume arrives at label 2.
                if (animation.finish(this) === suspended) {
                    return suspended
                }
                Unit
            }
            else -> {
                // Default body, also used for kind 29. It collects a source's interactions into a
                // collector that gets a new list and the captured state.
                var outcome: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // A label 1 resume returns Unit once any failure has been rethrown.
                    outcome = Unit
                } else {
                    result.getOrThrow()
                    // A fresh list is created for each invocation and handed to the collector
                    // together with the state.
                    val list = ArrayList<Any?>()
                    val flow = (first as InteractionSource).interactions
                    val collector = ScopedCollector(4, list, second as MutableState<Any?>)
                    label = 1
                    // The outcome of collect is not checked, so this path returns outcome as
                    // COROUTINE_SUSPENDED.
                    suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                }
                outcome
            }
        }
    }
}
