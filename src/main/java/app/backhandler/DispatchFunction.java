/*
 * Bundles many unrelated single-argument callbacks into one Function1 type, and invoke switches on
 * the opcode fixed at construction. Several opcodes attach something to a dispatcher, lifecycle or
 * transition inside a disposable effect and return a CleanupTask whose kind removes it. The two
 * switches must stay paired: opcodes 0, 1, 4, 6, 7 and 8 map to kinds 0, 1, 3, 6, 4 and 5. Opcodes
 * that take a Throwable act as completion handlers that clean up or relay an outcome. Others draw,
 * place a child, scale a label size, or forward scroll and observation events, and only opcode 16
 * reads third.
 */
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
 * argument is the per-call argument.
 */
public final class DispatchFunction implements Function1 {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * Leaves third null; only opcode 16 reads third, and null never matches Above.
     */
    public DispatchFunction(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (opcode) {
            case 0: {
                BackHandlerDispatcherCompat dispatchers = (BackHandlerDispatcherCompat) first;
                BackHandlerController controller = (BackHandlerController) second;
                NavigationEventDispatcher navigationDispatcher = dispatchers.navigationEventDispatcher;
                // The choice between the two back paths must match CleanupTask kind 0, which
                // checks this same navigationEventDispatcher field to decide what to undo.
                if (navigationDispatcher != null) {
                    // With a navigation event dispatcher, only the navigation event handler is
                    // attached and the back callback's registration list is left untouched.
                    navigationDispatcher.addHandler(controller.navigationEventHandler);
                } else {
                    OnBackPressedDispatcher backPressedDispatcher = dispatchers.onBackPressedDispatcher;
                    if (backPressedDispatcher == null) {
                        // Having neither dispatcher is treated as impossible and fails before
                        // anything is registered.
                        throw new IllegalStateException("Unreachable");
                    }
                    ControllerBackCallback backCallback = controller.onBackPressedCallback;
                    Intrinsics.checkNotNullParameter(backCallback, "onBackPressedCallback");
                    BackCallbackAdapter adapter = new BackCallbackAdapter(backCallback, null);
                    // The cancellable goes into the backCallback's registrations so that setEnabled
                    // and disposal can reach it later.
                    OnBackPressedEventHandler cancellable = new OnBackPressedEventHandler(backCallback, adapter);
                    backCallback.registrations.add(cancellable);
                    backPressedDispatcher.getEventDispatcher$activity().addHandler(cancellable);
                }
                // The task captures the same dispatchers and controller, so disposal removes
                // exactly what was added here.
                return new CleanupTask(0, dispatchers, controller);
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                MutableState webViewState = (MutableState) second;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                LifecycleViewObserver observer = new LifecycleViewObserver(0, webViewState);
                // The observer wraps webViewState and is added to the owner's lifecycle; the
                // kind-1 task removes this same instance on dispose.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new CleanupTask(1, lifecycleOwner, observer);
            }
            case 2: {
                Function1 predicate = (Function1) first;
                MutableState detecting = (MutableState) second;
                String raw = (String) argument;
                Intrinsics.checkNotNullParameter(raw, "raw");
                // detecting is reset to false before the check and set to true only when predicate
                // rejects raw. A rejected string leaves it true; an accepted one leaves it false.
                detecting.setValue(false);
                boolean valid = ((Boolean) predicate.invoke(raw)).booleanValue();
                if (!valid) {
                    detecting.setValue(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 onClick = (Function0) first;
                Function0 closePredicate = (Function0) second;
                boolean shouldClose = true;
                TextContextMenuSession session = (TextContextMenuSession) argument;
                // onClick runs on every call, even when the session is not closed; a null closePredicate means
                // always close.
                onClick.invoke();
                if (closePredicate != null) {
                    shouldClose = ((Boolean) closePredicate.invoke()).booleanValue();
                }
                if (shouldClose) {
                    session.close();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                InfiniteTransition transition = (InfiniteTransition) first;
                InfiniteTransition.TransitionAnimationState animation = (InfiniteTransition.TransitionAnimationState) second;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                // addAnimation adds to the private animation list and sets refreshChildNeeded.
                transition.addAnimation$animation_core(animation);
                // Kind 3 removes this animation from the infinite transition when the effect is
                // disposed.
                return new CleanupTask(3, transition, animation);
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) first;
                Transition transition = (Transition) second;
                DisposableEffectScope effectScope = (DisposableEffectScope) argument;
                // An undispatched start runs the child job on the calling thread up to its first
                // suspension before launch returns. Nothing is registered for later undo, so the
                // returned disposable does nothing.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ChildHostJob(transition, null));
                return new NoOpDisposable();
            }
            case 6: {
                Transition transition = (Transition) first;
                Transition.TransitionAnimationState animation = (Transition.TransitionAnimationState) second;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                // Adding on effect entry and removing in kind 6 keeps the animation registered
                // only while the effect is active.
                transition.addAnimation$animation_core(animation);
                return new CleanupTask(6, transition, animation);
            }
            case 7: {
                Transition transition = (Transition) first;
                Transition childTransition = (Transition) second;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                // The child transition is added now and removed by kind 4 on dispose.
                transition.addTransition$animation_core(childTransition);
                return new CleanupTask(4, transition, childTransition);
            }
            case 8: {
                Transition transition = (Transition) first;
                Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) second;
                DisposableEffectScope scope = (DisposableEffectScope) argument;
                // Nothing is added here; kind 5 removes only the animation held in the deferred
                // animation's data, if that data exists at dispose time.
                return new CleanupTask(5, transition, deferredAnimation);
            }
            case 9: {
                MutableInteractionSource interactionSource = (MutableInteractionSource) first;
                PressInteraction.Release release = (PressInteraction.Release) second;
                Throwable err = (Throwable) argument;
                // The Release is emitted whatever the completion cause, including a null cause.
                interactionSource.tryEmit(release);
                return Unit.INSTANCE;
            }
            case 10: {
                Path path = (Path) first;
                Brush brush = (Brush) second;
                ContentDrawScope scope = (ContentDrawScope) argument;
                // Content is drawn first, so the path paints over it.
                scope.drawContent();
                DrawScope.drawPath(scope, path, brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.ui.graphics.Outline.Generic outline = (androidx.compose.ui.graphics.Outline.Generic) first;
                Brush brush = (Brush) second;
                ContentDrawScope scope = (ContentDrawScope) argument;
                // As in opcode 10, content is drawn first and the outline's path is painted on
                // top.
                scope.drawContent();
                DrawScope.drawPath(scope, outline.getPath(), brush, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 12: {
                InputEvent event = (InputEvent) first;
                Ref.BooleanRef handled = (Ref.BooleanRef) second;
                // handled is sticky: once any receiver reports handling, it stays true and
                // every later call returns false.
                boolean found = ((EventReceiver) argument).receiveInput(event);
                handled.element = handled.element || found;
                return Boolean.valueOf(!handled.element);
            }
            case 13: {
                ForwardedEvent event = (ForwardedEvent) first;
                Ref.BooleanRef handled = (Ref.BooleanRef) second;
                // Same sticky handled flag as opcode 12, for forwarded events. Every receiver
                // still gets the event, because receiveForwarded runs before the flag is
                // consulted.
                boolean found = ((EventReceiver) argument).receiveForwarded(event);
                handled.element = handled.element || found;
                return Boolean.valueOf(!handled.element);
            }
            case 14: {
                MutableInteractionSource interactionSource = (MutableInteractionSource) first;
                FocusInteraction.Unfocus unfocus = (FocusInteraction.Unfocus) second;
                Throwable err = (Throwable) argument;
                // Unfocus is emitted on any completion, as opcode 9 does for Release.
                interactionSource.tryEmit(unfocus);
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.ui.graphics.Outline outline = (androidx.compose.ui.graphics.Outline) first;
                ColorSource colorSource = (ColorSource) second;
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) argument;
                // currentColor is read at each draw, so a color change shows on the next draw
                // without building a new outline.
                Outline.drawOutline(scope, outline, colorSource.currentColor());
                return Unit.INSTANCE;
            }
            case 16: {
                // With the label above the field, the stored label size is left as it is.
                if (third instanceof TextFieldLabelPosition.Above) {
                    return Unit.INSTANCE;
                }
                State labelProgress = (State) first;
                MutableState labelSize = (MutableState) second;
                PackedSize size = (PackedSize) argument;
                float t = ((Number) labelProgress.getValue()).floatValue();
                // The width sits in the high 32 bits and the height in the low 32. For example, a
                // 200x100 size with t = 0.5 gives a target of (100, 50).
                float targetX = Float.intBitsToFloat((int) (size.packedValue >> 32)) * t;
                float targetY = Float.intBitsToFloat((int) (size.packedValue & 4294967295L)) * t;
                float currentX = Float.intBitsToFloat((int) (((PackedSize) labelSize.getValue()).packedValue >> 32));
                // The stored size is replaced only when either component differs from the scaled
                // target, so repeated calls with the same size and progress write nothing.
                if (currentX != targetX
                        || Float.intBitsToFloat((int) (((PackedSize) labelSize.getValue()).packedValue & 4294967295L)) != targetY) {
                    // Packing mirrors the unpacking above. The height bits are masked to the low
                    // 32 so that a negative int pattern cannot sign-extend over the width in the
                    // high half.
                    long packed = (((long) Float.floatToRawIntBits(targetX)) << 32) | (Float.floatToRawIntBits(targetY) & 4294967295L);
                    labelSize.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                OutlineShape shape = (OutlineShape) first;
                ColorSource colorSource = (ColorSource) second;
                CacheDrawScope cacheScope = (CacheDrawScope) argument;
                // The outline is built once per cache pass from the cached size and layout
                // direction. The block given to onDrawBehind, opcode 15 wrapped in a Handler,
                // paints it.
                androidx.compose.ui.graphics.Outline outline = shape.createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                Function1 drawOutline = new DispatchFunction(15, outline, colorSource);
                return cacheScope.onDrawBehind(new Handler(18, drawOutline));
            }
            case 18: {
                HandlerContext handlerContext = (HandlerContext) first;
                Runnable runnable = (Runnable) second;
                Throwable err = (Throwable) argument;
                // Whatever the cause, completion withdraws the posted runnable from the handler.
                handlerContext.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 19: {
                RequestRegistry registry = (RequestRegistry) first;
                Request request = (Request) second;
                Throwable err = (Throwable) argument;
                // Completion, normal or not, drops the request from the registry.
                registry.requests.remove(request);
                return Unit.INSTANCE;
            }
            case 20: {
                ScrollDispatcher dispatcher = (ScrollDispatcher) first;
                ScrollableConfig config = (ScrollableConfig) second;
                DragDelta delta = (DragDelta) argument;
                // reverse flips the sign of the whole dispatched vector; a reverse drag sends the
                // negated axis offset.
                float scale = delta.reverse ? -1.0f : 1.0f;
                long offset = delta.offset;
                // The orientation picks which Offsets.copy variant is applied to the drag offset
                // before scaling.
                long baseVector = config.orientation == Orientation.Horizontal
                        ? Offsets.copy(offset, 0.0f, 1)
                        : Offsets.copy(offset, 0.0f, 2);
                dispatcher.dispatch(1, Offsets.times(baseVector, scale));
                return Unit.INSTANCE;
            }
            case 21: {
                DeltaAccumulator accumulator = (DeltaAccumulator) first;
                Function1 onDelta = (Function1) second;
                ((Long) argument).longValue();
                float accum = accumulator.pending;
                // pending is reset before onDelta runs, so each accumulated amount is delivered
                // once.
                accumulator.pending = 0.0f;
                // With pending at 12.5, onDelta receives 12.5, and a second call right after
                // receives 0.
                onDelta.invoke(accum);
                return Unit.INSTANCE;
            }
            case 22: {
                ObservationTracker tracker = (ObservationTracker) first;
                TrackedScope scope = (TrackedScope) second;
                // Each observed change is queued as a pair of the changed object and this scope;
                // nothing is invalidated here.
                tracker.pendingChanges.add(new PendingChange(argument, scope));
                return Unit.INSTANCE;
            }
            case 23: {
                Set invalidated = (Set) first;
                ObservationTracker tracker = (ObservationTracker) second;
                // Only objects in the invalidated set matter; the scopes observing them are copied
                // into the invalidation queue.
                if (invalidated.contains(argument)) {
                    MutableScatterMap obsMap = tracker.observations;
                    MutableScatterSet queue = tracker.invalidations;
                    // An observation entry is either one scope or a set of scopes, handled by the
                    // two branches below.
                    Object entry = obsMap.get(argument);
                    if (entry != null) {
                        if (entry instanceof MutableScatterSet set) {
                            Object[] values = set.elements;
                            long[] bits = set.metadata;
                            // last is the index of the final metadata word scanned; fewer than two
                            // words give a negative last and skip the scan.
                            int last = bits.length - 2;
                            if (last >= 0) {
                                int word = 0;
                                // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                                while (true) {
                                    long mask = bits[word];
                                    if (((~mask << 7) & mask & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                        // slots is 8 for each word before last and 7 at last,
                                        // since (~(word - last)) >>> 31 is 0 while word - last is
                                        // negative and 1 when it is 0. The loop then stops after
                                        // that word.
                                        int slots = 8 - ((~(word - last)) >>> 31);
                                        for (int s = 0; s < slots; s++) {
                                            if (((255 & mask) < 128L)) {
                                                // word << 3 is word * 8, which turns word and slot
                                                // into an index into elements; word 2, slot 3 reads
                                                // element 19.
                                                TrackedScope item = (TrackedScope) values[(word << 3) + s];
                                                queue.add(item);
                                            }
                                            mask >>= 8;
                                        }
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
                ControlledComposition composition = (ControlledComposition) first;
                MutableScatterSet reads = (MutableScatterSet) second;
                // Every read is forwarded to the composition; the set is optional and collects the
                // read value only when present.
                composition.recordReadOf(argument);
                if (reads != null) {
                    reads.add(argument);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Recomposer recomposer = (Recomposer) first;
                Throwable existing = (Throwable) second;
                Throwable incoming = (Throwable) argument;
                // Under stateLock, closeCause becomes existing with incoming attached as
                // suppressed, unless incoming is null or a CancellationException. An existing
                // IOException with an incoming cancellation stays a bare IOException, and the
                // state then moves to ShutDown.
                synchronized (recomposer.stateLock) {
                    if (existing != null) {
                        if (incoming != null) {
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
                    // closeCause is written even when existing is null, which replaces any earlier
                    // cause with null.
                    recomposer.closeCause = existing;
                    MutableStateFlow flow = recomposer.state;
                    androidx.compose.runtime.Recomposer.State shutdownState = androidx.compose.runtime.Recomposer.State.ShutDown;
                    flow.setValue(shutdownState);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Deferred source = (Deferred) first;
                CompletableDeferred destination = (CompletableDeferred) second;
                Throwable err = (Throwable) argument;
                Intrinsics.checkNotNullParameter(source, "<this>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // A CancellationException cancels destination, any other cause completes it
                // exceptionally, and no cause copies source's completed value into it.
                if (err != null) {
                    if (err instanceof CancellationException) {
                        ((Job) destination).cancel((CancellationException) err);
                    } else {
                        ((CompletableDeferred) destination).completeExceptionally(err);
                    }
                } else {
                    Object value = source.getCompleted();
                    ((CompletableDeferred) destination).complete(value);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) first;
                Deferred deferred = (Deferred) second;
                Throwable err = (Throwable) argument;
                // Same outcome mapping as opcode 26, applied to a Completer.
                if (err != null) {
                    if (err instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(err);
                    }
                } else {
                    completer.set(deferred.getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 28: {
                OffsetNode node = (OffsetNode) first;
                Placeable placeable = (Placeable) second;
                PlacementScope scope = (PlacementScope) argument;
                // rtlAware selects placeRelative, the layout-direction-aware variant; otherwise x
                // and y apply as given. Both offsets are rounded to whole pixels first.
                if (node.rtlAware) {
                    PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
                } else {
                    PlacementScope.place(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
                }
                return Unit.INSTANCE;
            }
            default: {
                TaskRunner runner = (TaskRunner) first;
                QueuedTask task = (QueuedTask) second;
                Throwable err = (Throwable) argument;
                // On completion the task is taken out of the runner's queue, whatever the cause.
                runner.queue.remove(task);
                return Unit.INSTANCE;
            }
        }
    }




    /**
     * Builds the opcode-16 function; labelPosition is kept in third and checked first on every
     * call.
     */
    public DispatchFunction(TextFieldLabelPosition labelPosition, Transition.TransitionAnimationState labelProgress, MutableState labelSize) {
        opcode = 16;
        first = labelProgress;
        second = labelSize;
        third = labelPosition;
    }

}
