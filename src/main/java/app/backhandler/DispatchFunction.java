package app.backhandler;

import androidx.activity.OnBackPressedCallback.OnBackPressedEventHandler;
import androidx.activity.OnBackPressedDispatcher;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigationevent.NavigationEventDispatcher;

import app.handlers.ForwardedEvent;
import app.handlers.Handler;
import app.home.LifecycleViewObserver;

import backevents.BackHandlerDispatcherCompat;

import backpress.BackCallbackAdapter;
import backpress.ControllerBackCallback;

import cache.CacheDrawScope;

import colors.ColorSource;

import dispatchers.HandlerContext;

import drawing.DrawScope;

import geometry.Offsets;
import geometry.PackedSize;

import gestures.DeltaAccumulator;
import gestures.DragDelta;
import gestures.Request;
import gestures.RequestRegistry;
import gestures.ScrollDispatcher;
import gestures.ScrollableConfig;

import graphics.Outline;
import graphics.OutlineShape;

import hosting.ChildHostJob;
import hosting.NoOpDisposable;

import input.InputEvent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.ui.layout.Placeable;
import layout.PlacementScope;

import modifiers.OffsetNode;

import receivers.EventReceiver;

import runtime.ObservationTracker;
import runtime.PendingChange;
import runtime.Recomposer;

import scopes.TrackedScope;

import tasks.QueuedTask;
import tasks.TaskRunner;

import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One Function1 whose behaviour is picked by opcode; first and second are the captured values, and
 * obj is the per-call argument.
 */
public final class DispatchFunction implements Function1 {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;


    public DispatchFunction(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (opcode) {
            // Registers the back handling in one of two places, and returns a kind-0 CleanupTask
            // that undoes exactly this registration.
            case 0: {
                BackHandlerDispatcherCompat callback = (BackHandlerDispatcherCompat) first;
                BackHandlerController controller = (BackHandlerController) second;
                NavigationEventDispatcher state = callback.navigationEventDispatcher;
                if (state != null) {
                    // With a pipeline state, only onDisabledCallback is attached and the
                    // dispatcher registration list is left untouched.
                    state.addHandler(controller.onDisabledCallback);
                } else {
                    OnBackPressedDispatcher dispatcherOwner = callback.onBackPressedDispatcher;
                    if (dispatcherOwner == null) {
                        throw new IllegalStateException("Unreachable");
                    }
                    ControllerBackCallback dispatcher = controller.dispatcher;
                    Intrinsics.checkNotNullParameter(dispatcher, "onBackPressedCallback");
                    BackCallbackAdapter adapter = new BackCallbackAdapter(dispatcher, null);
                    // The cancellable goes into the dispatcher's registrations so that setEnabled
                    // and disposal can reach it later.
                    OnBackPressedEventHandler cancellable = new OnBackPressedEventHandler(dispatcher, adapter);
                    dispatcher.registrations.add(cancellable);
                    dispatcherOwner.getEventDispatcher$activity().addHandler(cancellable);
                }
                return new CleanupTask(0, callback, controller);
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                MutableState holder = (MutableState) second;
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                LifecycleViewObserver observer = new LifecycleViewObserver(0, holder);
                lifecycleOwner.getLifecycle().addObserver(observer);
                // The observer is removed again by the kind-1 CleanupTask when the effect is
                // disposed.
                return new CleanupTask(1, lifecycleOwner, observer);
            }
            case 2: {
                Function1 predicate = (Function1) first;
                MutableState holder = (MutableState) second;
                String raw = (String) obj;
                Intrinsics.checkNotNullParameter(raw, "raw");
                // The flag is cleared before validating and set only on rejection, so afterwards
                // it is true exactly when the predicate refused raw.
                holder.setValue(false);
                boolean valid = ((Boolean) predicate.invoke(raw)).booleanValue();
                if (!valid) {
                    holder.setValue(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 limit = (Function0) first;
                Function0 cond = (Function0) second;
                boolean shouldClose = true;
                TextContextMenuSession decoder = (TextContextMenuSession) obj;
                // limit runs on every call, even when the decoder is not closed; a null cond means
                // always close.
                limit.invoke();
                if (cond != null) {
                    shouldClose = ((Boolean) cond.invoke()).booleanValue();
                }
                if (shouldClose) {
                    decoder.close();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                InfiniteTransition wrapper = (InfiniteTransition) first;
                InfiniteTransition.TransitionAnimationState manager = (InfiniteTransition.TransitionAnimationState) second;
                DisposableEffectScope surface = (DisposableEffectScope) obj;
                // addAnimation adds to the private animation list and sets refreshChildNeeded.
                wrapper.addAnimation$animation_core(manager);
                // Opcode 4 pairs with cleanup kind 3, which removes the same listener again.
                return new CleanupTask(3, wrapper, manager);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) first;
                Transition handler = (Transition) second;
                DisposableEffectScope rec = (DisposableEffectScope) obj;
                // The returned disposable does nothing, so disposing this effect never cancels the
                // launched job.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ChildHostJob(handler, null));
                return new NoOpDisposable();
            }
            case 6: {
                Transition handler = (Transition) first;
                Transition.TransitionAnimationState cb = (Transition.TransitionAnimationState) second;
                DisposableEffectScope rec = (DisposableEffectScope) obj;
                handler.addAnimation$animation_core(cb);
                // Cleanup kind 6 removes the same usage that was added here.
                return new CleanupTask(6, handler, cb);
            }
            case 7: {
                Transition handler = (Transition) first;
                Transition task = (Transition) second;
                DisposableEffectScope rec = (DisposableEffectScope) obj;
                handler.addTransition$animation_core(task);
                // Opcode 7 pairs with cleanup kind 4, which removes this child.
                return new CleanupTask(4, handler, task);
            }
            case 8: {
                Transition handler = (Transition) first;
                Transition.DeferredAnimation mgr = (Transition.DeferredAnimation) second;
                DisposableEffectScope rec = (DisposableEffectScope) obj;
                // Nothing is added here; cleanup kind 5 removes whatever usage the provider holds
                // at disposal time.
                return new CleanupTask(5, handler, mgr);
            }
            case 9: {
                MutableInteractionSource disposable = (MutableInteractionSource) first;
                PressInteraction.Release cb = (PressInteraction.Release) second;
                Throwable err = (Throwable) obj;
                // Emits the release whether or not the job ended with an error.
                disposable.tryEmit(cb);
                return Unit.INSTANCE;
            }
            case 10: {
                Path painter = (Path) first;
                Brush contentScale = (Brush) second;
                ContentDrawScope scope = (ContentDrawScope) obj;
                // Content is drawn first so the path lands on top of it.
                scope.drawContent();
                DrawScope.drawPath(scope, painter, contentScale, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.ui.graphics.Outline.Generic state = (androidx.compose.ui.graphics.Outline.Generic) first;
                Brush contentScale = (Brush) second;
                ContentDrawScope scope = (ContentDrawScope) obj;
                // Same as opcode 10 but draws the path held by the rounded outline.
                scope.drawContent();
                DrawScope.drawPath(scope, state.getPath(), contentScale, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 12: {
                InputEvent view = (InputEvent) first;
                Ref.BooleanRef focusState = (Ref.BooleanRef) second;
                // focusState is sticky: once any receiver reports handling, it stays true and
                // every later call returns false.
                boolean found = ((EventReceiver) obj).receiveInput(view);
                focusState.element = focusState.element || found;
                return Boolean.valueOf(!focusState.element);
            }
            case 13: {
                ForwardedEvent view = (ForwardedEvent) first;
                Ref.BooleanRef focusState = (Ref.BooleanRef) second;
                // Same sticky rule as opcode 12, for forwarded events.
                boolean found = ((EventReceiver) obj).receiveForwarded(view);
                focusState.element = focusState.element || found;
                return Boolean.valueOf(!focusState.element);
            }
            case 14: {
                MutableInteractionSource disposable = (MutableInteractionSource) first;
                FocusInteraction.Unfocus cb = (FocusInteraction.Unfocus) second;
                Throwable err = (Throwable) obj;
                disposable.tryEmit(cb);
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.ui.graphics.Outline content = (androidx.compose.ui.graphics.Outline) first;
                ColorSource options = (ColorSource) second;
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The color is read at draw time, so a changed color source shows on the next draw
                // without rebuilding the outline.
                Outline.drawOutline(scope, content, options.currentColor());
                return Unit.INSTANCE;
            }
            case 16: {
                // With the label above the field, the stored label size is left as it is.
                if (third instanceof TextFieldLabelPosition.Above) {
                    return Unit.INSTANCE;
                }
                State progress = (State) first;
                MutableState scrollState = (MutableState) second;
                PackedSize viewport = (PackedSize) obj;
                float t = ((Number) progress.getValue()).floatValue();
                // The width sits in the high 32 bits and the height in the low 32. For example, a
                // 200x100 viewport with t = 0.5 gives a target of (100, 50).
                float targetX = Float.intBitsToFloat((int) (viewport.packedValue >> 32)) * t;
                float targetY = Float.intBitsToFloat((int) (viewport.packedValue & 4294967295L)) * t;
                float currentX = Float.intBitsToFloat((int) (((PackedSize) scrollState.getValue()).packedValue >> 32));
                // The state is written only when either coordinate differs, so an unchanged target
                // causes no write.
                if (currentX != targetX
                        || Float.intBitsToFloat((int) (((PackedSize) scrollState.getValue()).packedValue & 4294967295L)) != targetY) {
                    // The pair is packed back the same way: x in the high word, y masked into the
                    // low word.
                    long packed = (((long) Float.floatToRawIntBits(targetX)) << 32) | (Float.floatToRawIntBits(targetY) & 4294967295L);
                    scrollState.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                OutlineShape manager = (OutlineShape) first;
                ColorSource options = (ColorSource) second;
                CacheDrawScope drawable = (CacheDrawScope) obj;
                // The outline is built once per cache pass from the current size and layout
                // direction, then reused by every draw-behind call.
                androidx.compose.ui.graphics.Outline innerContent = manager.createOutline(drawable.cacheParams.getSize(), drawable.cacheParams.getLayoutDirection(), drawable);
                Function1 drawContent = new DispatchFunction(15, innerContent, options);
                return drawable.onDrawBehind(new Handler(18, drawContent));
            }
            case 18: {
                HandlerContext host = (HandlerContext) first;
                Runnable runnable = (Runnable) second;
                Throwable err = (Throwable) obj;
                // Drops the pending runnable on completion, whether the completion succeeded or
                // failed.
                host.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 19: {
                RequestRegistry registry = (RequestRegistry) first;
                Request deathRecipient = (Request) second;
                Throwable err = (Throwable) obj;
                // The request leaves the registry on every completion, including failure.
                registry.requests.remove(deathRecipient);
                return Unit.INSTANCE;
            }
            case 20: {
                ScrollDispatcher animator = (ScrollDispatcher) first;
                ScrollableConfig params = (ScrollableConfig) second;
                DragDelta ruling = (DragDelta) obj;
                // A reversed drag flips the sign of the whole offset before it is dispatched.
                float scale = ruling.reverse ? -1.0f : 1.0f;
                long vectorized = ruling.offset;
                long baseVector = params.orientation == Orientation.Horizontal
                        ? Offsets.copy(vectorized, 0.0f, 1)
                        : Offsets.copy(vectorized, 0.0f, 2);
                animator.dispatch(1, Offsets.times(baseVector, scale));
                return Unit.INSTANCE;
            }
            case 21: {
                DeltaAccumulator thumb = (DeltaAccumulator) first;
                Function1 backend = (Function1) second;
                ((Long) obj).longValue();
                float accum = thumb.pending;
                // pending is reset before backend runs, so each accumulated amount is delivered
                // once.
                thumb.pending = 0.0f;
                backend.invoke(accum);
                return Unit.INSTANCE;
            }
            case 22: {
                ObservationTracker recomposer = (ObservationTracker) first;
                TrackedScope key = (TrackedScope) second;
                // Records the changed value together with the scope that was active when it
                // changed.
                recomposer.pendingChanges.add(new PendingChange(obj, key));
                return Unit.INSTANCE;
            }
            case 23: {
                Set invalidated = (Set) first;
                ObservationTracker recomposer = (ObservationTracker) second;
                // Only values in the invalidated set are looked up; an observation entry is either
                // a single scope or a set of scopes.
                if (invalidated.contains(obj)) {
                    MutableScatterMap obsMap = recomposer.observations;
                    MutableScatterSet queue = recomposer.invalidations;
                    Object entry = obsMap.get(obj);
                    if (entry != null) {
                        if (entry instanceof MutableScatterSet set) {
                            Object[] values = set.elements;
                            long[] bits = set.metadata;
                            // last is the index of the final word to scan, since metadata has one
                            // more word than that.
                            int last = bits.length - 2;
                            if (last >= 0) {
                                int word = 0;
                                // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                                while (true) {
                                    long mask = bits[word];
                                    if (((~mask << 7) & mask & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // slots is 8 for every word before last and 7 for the last
                                        // word. For example, with last = 2, words 0 and 1 scan 8
                                        // slots and word 2 scans 7.
                                        int slots = 8 - ((~(word - last)) >>> 31);
                                        for (int s = 0; s < slots; s++) {
                                            if (((255 & mask) < 128L)) {
                                                TrackedScope item = (TrackedScope) values[(word << 3) + s];
                                                queue.add(item);
                                            }
                                            mask >>= 8;
                                        }
                                        // A short word can only be the last one, so the scan ends
                                        // there.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (word == last) {
                                        break;
                                    }
                                    word++;
                                }
                            }
                        } else {
                            TrackedScope single = (TrackedScope) entry;
                            queue.add(single);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ControlledComposition conn = (ControlledComposition) first;
                MutableScatterSet observer = (MutableScatterSet) second;
                // Every read is forwarded to the observer; the set is optional and collects the
                // read value only when present.
                conn.recordReadOf(obj);
                if (observer != null) {
                    observer.add(obj);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Recomposer bridge = (Recomposer) first;
                Throwable existing = (Throwable) second;
                Throwable incoming = (Throwable) obj;
                // The close cause and the ShutDown state are set together under stateLock.
                synchronized (bridge.stateLock) {
                    if (existing != null) {
                        if (incoming != null) {
                            // A cancellation arriving on top of an existing cause is dropped
                            // rather than attached as suppressed.
                            if (incoming instanceof CancellationException) {
                                incoming = null;
                            }
                            if (incoming != null) {
                                existing.addSuppressed(incoming);
                            }
                        }
                    } else {
                        existing = null;
                    }
                    // When there was no earlier cause, closeCause ends up null even if an incoming
                    // error was passed.
                    bridge.closeCause = existing;
                    MutableStateFlow flow = bridge.state;
                    androidx.compose.runtime.Recomposer.State shutdownState = androidx.compose.runtime.Recomposer.State.ShutDown;
                    flow.setValue(shutdownState);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Deferred source = (Deferred) first;
                CompletableDeferred destination = (CompletableDeferred) second;
                Throwable err = (Throwable) obj;
                Intrinsics.checkNotNullParameter(source, "<this>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Copies the source's outcome into destination: cancellation cancels it, another
                // error fails it, and no error completes it with the source value.
                if (err != null) {
                    if (err instanceof CancellationException) {
                        ((Job) destination).cancel((CancellationException) err);
                    } else {
                        ((CompletableDeferred) destination).completeExceptionally(err);
                    }
                } else {
                    // getCompleted is reached only when err is null, after the source has finished
                    // normally.
                    Object value = source.getCompleted();
                    ((CompletableDeferred) destination).complete(value);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                CallbackToFutureAdapter.Completer holder = (CallbackToFutureAdapter.Completer) first;
                Deferred job = (Deferred) second;
                Throwable err = (Throwable) obj;
                // Same outcome mapping as opcode 26, applied to a Completer.
                if (err != null) {
                    if (err instanceof CancellationException) {
                        holder.setCancelled();
                    } else {
                        holder.setException(err);
                    }
                } else {
                    holder.set(job.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 28: {
                OffsetNode bubble = (OffsetNode) first;
                Placeable anchor = (Placeable) second;
                PlacementScope rect = (PlacementScope) obj;
                // An rtlAware offset is placed with placeRelative, which mirrors x in
                // right-to-left layouts; otherwise x is taken as given.
                if (bubble.rtlAware) {
                    PlacementScope.placeRelative(rect, anchor, rect.roundToPx(bubble.x), rect.roundToPx(bubble.y));
                } else {
                    PlacementScope.place(rect, anchor, rect.roundToPx(bubble.x), rect.roundToPx(bubble.y));
                }
                return Unit.INSTANCE;
            }
            // Every opcode not listed above lands here and removes the queued task when its job
            // completes.
            default: {
                TaskRunner service = (TaskRunner) first;
                QueuedTask conn = (QueuedTask) second;
                Throwable err = (Throwable) obj;
                service.queue.remove(conn);
                return Unit.INSTANCE;
            }
        }
    }




    public DispatchFunction(TextFieldLabelPosition manager, Transition.TransitionAnimationState instance, MutableState cb) {
        opcode = 16;
        first = instance;
        second = cb;
        third = manager;
    }

}
