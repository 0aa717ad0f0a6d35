/*
 * Dispatches one suspend function object to one of many small coroutine bodies, chosen by the
 * stage fixed at construction: pointer input, camera open and close, backend shutdown, a wake-lock
 * timeout, awaiting deferreds and futures, magnifier and frame loops, list scrolling, a spring
 * animation and a cursor-blink scope. Each branch casts argument to the type it expects, so an
 * argument of the wrong type fails at that cast. Most branches return Unit; stages 5, 7, 9, 14, 17
 * and 23 return the value they compute or await. Of the invoke parameter, only stage 18 reads
 * scope, and only stage 20 reads label.
 */
@file:Suppress("UNCHECKED_CAST", "OPT_IN_USAGE_ERROR")

package app.camera.tasks

import input.SuspendingPointerInputModifierNodeImpl
import android.util.Log
import camerapipe.PendingCompletion
import camerapipe.CameraStateUnopened
import camerapipe.CameraState
import camerapipe.CameraStateClosed
import camerapipe.CameraStateClosing
import camerapipe.CameraStateOpen
import camerapipe.OpenVirtualCameraResult
import com.branorel.app.data.PairingStore
import com.branorel.app.data.PendingPeer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import animation.FrameLambda
import androidx.compose.runtime.monotonicFrameClock
import kotlin.jvm.internal.Ref
import nodes.PlatformMagnifier
import androidx.compose.runtime.MutableIntState
import app.handlers.DispatchLambda
import cameracore.CoreFutures
import cameracore.DeferrableSurface
import cameracore.FutureAwait
import cameracore.ListFuture
import camerapipe.ActiveCameraHandle
import camerapipe.Camera2Backend
import camerapipe.CameraBackendsImpl
import camerapipe.CameraStatePredicate
import camerapipe.CollectedFlowOwner
import camerapipe.MergedScopeBlock
import camerapipe.OwnerFlowCollector
import camerapipe.PipeScopeBlock
import camerapipe.ReleasablePair
import camerapipe.ScopedPipeRequest
import camerapipe.VirtualCameraState
import camerapipe.WakeLock
import camerapipe.WakeLockCallback
import gestures.MouseWheelScrollingLogic
import gestures.MouseWheelVelocityTracker
import lambdas.MergedSuspendLambda
import lazy.LazyListState
import nodes.ChannelNode
import nodes.ChannelNodeBlock
import nodes.MagnifierNode
import nodes.SuspendingNode
import nodes.SuspendingNodeCall
import pipeintegration.InteropCallbackRepository
import pipeintegration.UseCaseCameraImpl
import pipeintegration.UseCaseSurfaceManager
import tasks.SuspendingCall
import tasks.TimedClearHolder
import text.CursorAnimationState
import tracking.FrameCallbackAdapter

/**
 * Suspend body shared by several camera and UI tasks; [stage] picks the task,
 * [argument] is the object it works on and [label] is the page index used by stage 20.
 */
class CameraSuspendLambda(
    private val stage: Int,
    private var argument: Any? = null,
    private var label: Int = 0
) : suspend (Any?) -> Any? {

    /**
     * The result is the value of the chosen when branch. Any stage not listed, including negative
     * values, falls to the final branch, which treats argument as a CursorAnimationState.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (stage) {
            0 -> {
                val node = argument as SuspendingPointerInputModifierNodeImpl
                // node.invoke() runs inside with(...), so the event handler is an implicit
                // receiver for that call.
                with(node.pointerInputEventHandler) { node.invoke() }
                Unit
            }
            1 -> {
                val registration = argument as ActiveCameraHandle
                // Suspends until the state flow emits a value the predicate accepts, and only then
                // calls the closer. If the flow completes with no match, first throws
                // NoSuchElementException and the closer is never called.
                registration.stateSource.state.first(CameraStatePredicate(2, null, 0) as suspend (Any?) -> Boolean)
                registration.closer.d()
                Unit
            }
            2 -> {
                val deferred = argument as CompletableDeferred<*>
                // The awaited value is discarded, but if the deferred completed exceptionally,
                // await rethrows that exception here.
                deferred.await()
                Unit
            }
            3 -> {
                val model = argument as CollectedFlowOwner
                // collect returns only when the flow completes, so with an endless flow this stage
                // runs until it is cancelled.
                model.flow.collect(OwnerFlowCollector(0, model))
                Unit
            }
            4 -> {
                val wrapper = argument as PendingCompletion
                (wrapper.completion as CompletableDeferred<*>).await()
                // Adds a fixed two-second delay after the completion.
                delay(2000L)
                Unit
            }
            5 -> {
                val retry = argument as VirtualCameraState
                // Only CameraStateOpen keeps the retry object in the result; every other outcome calls
                // retry.disconnect() first, and CameraStateUnopened fails the task.
                when (val result = retry.state.first(CameraStatePredicate(2, null, 2) as suspend (Any?) -> Boolean) as CameraState) {
                    is CameraStateOpen -> OpenVirtualCameraResult(retry, null, 2)
                    is CameraStateClosing -> {
                        retry.disconnect()
                        // The closing and closed cases give the same result shape, carrying the
                        // state's camera error code and no retry object.
                        OpenVirtualCameraResult(null, result.cameraErrorCode, 1)
                    }
                    is CameraStateClosed -> {
                        retry.disconnect()
                        OpenVirtualCameraResult(null, result.cameraErrorCode, 1)
                    }
                    is CameraStateUnopened -> {
                        retry.disconnect()
                        throw IllegalStateException("Unexpected CameraState: " + result)
                    }
                }
            }
            6 -> {
                val peer = argument as PendingPeer
                PairingStore.requestPair(peer)
                Unit
            }
            7 -> {
                val task = argument as SuspendingCall
                // Returns whatever task.d() returns, unlike most stages, which return Unit.
                task.d()
            }
            8 -> {
                val request = argument as ScopedPipeRequest
                // coroutineScope does not return until every child started inside the block has
                // finished.
                coroutineScope(PipeScopeBlock(request, null, 3) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            9 -> {
                val deferred = argument as Deferred<*>
                // Unlike stage 2, the awaited value is returned as the result.
                deferred.await()
            }
            10 -> {
                // The wake-lock check runs only after this one-second wait. For example, if count
                // rises from 0 to 1 during that second, the check sees a non-zero count and the
                // stage ends without closing.
                delay(1000L)
                val backend = argument as WakeLock
                synchronized(backend.lock) {
                    // Returns early if closed is already set or count is non-zero; only the caller
                    // that flips closed under the lock goes on to call the callback.
                    if (backend.closed || backend.count != 0) {
                        // This return leaves invoke itself, because synchronized is inline; the
                        // callback is skipped.
                        return Unit
                    }
                    // The check, the clearing of timeoutJob and the setting of closed all happen
                    // under one lock, so two callers cannot both pass the check. The callback then
                    // runs after the lock is released.
                    backend.timeoutJob = null
                    backend.closed = true
                }
                ((argument as WakeLock).callback as WakeLockCallback).invoke()
                Unit
            }
            11 -> {
                val holder = argument as ReleasablePair
                // Each half is nullable and is released only if present, first before second.
                holder.first?.g()
                holder.second?.g()
                Unit
            }
            12 -> {
                val backends = argument as CameraBackendsImpl
                Log.d("CXCP", "CameraBackends#shutdown")
                // The list is presized to the number of active backends, one deferred per entry.
                val handles = ArrayList<Deferred<Any?>>(backends.activeCameraBackends.size)
                for (entry in backends.activeCameraBackends.entries) {
                    val handle = entry.value as Camera2Backend
                    Log.d("CXCP", "Camera2Backend#shutdownAsync")
                    // Each backend's job is cancelled before its asynchronous shutdown is started.
                    handle.backendJob.job.cancel(null)
                    // The async runs in each backend's own global scope, so it is not a child of
                    // this coroutine, and cancelling this stage does not cancel those shutdowns.
                    handles.add(handle.threads.globalScope.async(block = PipeScopeBlock(handle, null, 0) as suspend CoroutineScope.() -> Any?))
                }
                // awaitAll waits for every shutdown and rethrows the first failure if any of them
                // fails.
                handles.awaitAll()
                Unit
            }
            13 -> {
                // After three seconds, the slot is cleared of whatever it holds at that moment,
                // even if its value changed during the wait.
                delay(3000L)
                (argument as TimedClearHolder).slot.set(null)
                Unit
            }
            14 -> {
                // Three refs start empty and are shared with the channel block, which can write to
                // them. The branch returns the result of channel.i.
                val p = Ref.ObjectRef<Any?>()
                val q = Ref.ObjectRef<Any?>()
                val r = Ref.ObjectRef<Any?>()
                val holder = argument as ChannelNode
                val channel = holder.channelHolder.channel
                channel.i(ChannelNodeBlock(p, q, r, holder, 0))
            }
            15 -> {
                val node = argument as SuspendingNode
                SuspendingNodeCall.run(node, null)
                Unit
            }
            16 -> {
                val node = argument as MagnifierNode
                // The loop has no exit of its own. It ends only through cancellation or an
                // exception, such as receive on a closed channel. Each pass waits for a draw
                // signal when a channel exists, then waits one frame and updates the content if a
                // magnifier is set.
                while (true) {
                    node.drawSignalChannel?.receive()
                    if (node.magnifier != null) {
                        coroutineContext.monotonicFrameClock.withFrameNanos(FrameCallbackAdapter(1, FrameLambda(13)))
                        (node.magnifier as PlatformMagnifier?)?.updateContent()
                    }
                }
            }
            17 -> {
                val holder = argument as MouseWheelScrollingLogic
                // Returns the value produced by the merged block once coroutineScope completes.
                coroutineScope(MergedSuspendLambda(holder.channel, null, 26) as suspend CoroutineScope.() -> Any?)
            }
            18 -> {
                val activeScope = scope as CoroutineScope
                // Loops once per frame for as long as the passed-in scope stays active. It checks
                // that scope's context, not the context this call runs in.
                while (activeScope.coroutineContext.isActive) {
                    coroutineContext.monotonicFrameClock.withFrameNanos(FrameLambda(13))
                }
                Unit
            }
            19 -> {
                val flow = argument as MouseWheelVelocityTracker
                (flow as kotlinx.coroutines.flow.Flow<*>).collect()
                Unit
            }
            20 -> {
                val listState = argument as LazyListState
                val position = listState.scrollPosition
                // With label = 3, an index of 3 and an offset of 0 keep the item animator as it
                // is. An index of 5, or any non-zero offset, resets it and clears its b field
                // before the jump.
                if ((position.indexState as MutableIntState).intValue != label || (position.scrollOffsetState as MutableIntState).intValue != 0) {
                    listState.itemAnimator.reset()
                    listState.itemAnimator.b = null
                }
                // The position is always moved to item label at offset 0 and the last known first
                // key is cleared, so the next measure does not match the old key. A remeasure is
                // forced only if a remeasurement is attached.
                position.update(label, 0)
                position.lastKnownFirstItemKey = null
                listState.remeasurement?.forceRemeasure()
                Unit
            }
            21 -> {
                val anim = (argument as InteropCallbackRepository).second as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
                // animateTo suspends until the value settles at 0 under a spring of stiffness 400,
                // treating values within 0.5 as settled, or until it is cancelled.
                val springSpec = androidx.compose.animation.core.spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                anim.animateTo(0.0f, springSpec, block = DispatchLambda(20) as androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>.() -> Unit)
                Unit
            }
            22 -> {
                val closable = argument as UseCaseCameraImpl
                // The message is built only when DEBUG logging is enabled for the tag.
                if (Log.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d("CXCP", "Closing $closable")
                }
                val manager = closable.useCaseGraphConfig
                // The executor is closed only when manager.closeGuard.shouldCloseGraph() returns true.
                if (manager.closeGuard.shouldCloseGraph()) {
                    val executor: Any = manager.getGraph()
                    if (executor is AutoCloseable) {
                        executor.close()
                    } else {
                        if (executor !is ExecutorService) {
                            throw IllegalArgumentException()
                        }
                        // Same shutdown steps as ExecutorService.close()
                        if (executor !== ForkJoinPool.commonPool()) {
                            var terminated = executor.isTerminated
                            if (!terminated) {
                                executor.shutdown()
                                var interrupted = false
                                while (!terminated) {
                                    try {
                                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            executor.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                }
                val state = closable.useCaseSurfaceManager.value as UseCaseSurfaceManager
                // The lock yields either the stop already in progress or a newly created one. The
                // await below runs outside the lock, and nothing in this branch completes the
                // deferred.
                val stopping = synchronized(state.lock) {
                    val pending = state.stopDeferred
                    if (pending != null) {
                        if (Log.isLoggable("CXCP", Log.WARN)) {
                            Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                        }
                        pending
                    } else {
                        // Any in-flight surface setup is cancelled before inactive surfaces are
                        // closed and the configured map is dropped.
                        state.setupSurfaceDeferred?.cancel(null)
                        state.inactiveSurfaceCloser.closeAll()
                        state.configuredSurfaceMap = null
                        val created = CompletableDeferred<Unit>()
                        // The deferred is stored before state.tryClearSurfaceListener() runs, so a caller that takes the
                        // lock afterwards sees a stop in progress.
                        state.stopDeferred = created
                        state.tryClearSurfaceListener()
                        created
                    }
                }
                stopping.await()
                Unit
            }
            23 -> {
                val items = argument as List<*>
                // Each termination future is wrapped so that cancelling the combined future does
                // not cancel the individual surface futures.
                val jobs = items.map { CoreFutures.nonCancellationPropagating((it as DeferrableSurface).getTerminationFuture()) }
                // The combined future's callbacks use a direct executor, so they run on whichever
                // thread completes the last input. The branch returns the awaited list result.
                val holder = ListFuture(ArrayList(jobs), false, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor())
                FutureAwait.await(holder)
            }
            else -> {
                val owner = argument as CursorAnimationState
                // coroutineScope keeps this stage running until every child launched by the cursor
                // block has finished.
                coroutineScope(MergedScopeBlock(owner, null, 6) as suspend CoroutineScope.() -> Any?)
                Unit
            }
        }
    }
}
