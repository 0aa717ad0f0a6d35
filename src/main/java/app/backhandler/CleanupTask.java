package app.backhandler;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.activity.OnBackPressedCallback.OnBackPressedEventHandler;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import app.home.LifecycleViewObserver;

import backevents.BackHandlerDispatcherCompat;

import backpress.ControllerBackCallback;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import observers.ObserverHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Undo actions for the registrations made in DispatchFunction; kind selects which registration to
 * undo.
 */
public final class CleanupTask implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object argument;


    public CleanupTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        try {
            switch (kind) {
                case 0: {
                    BackHandlerDispatcherCompat pending = (BackHandlerDispatcherCompat) owner;
                    BackHandlerController controller = (BackHandlerController) argument;
                    // Undoes either registration path of DispatchFunction opcode 0, depending on
                    // whether a pipeline state was present.
                    if (pending.navigationEventDispatcher == null) {
                        if (pending.onBackPressedDispatcher == null) {
                            throw new IllegalStateException("Unreachable");
                        }
                        ControllerBackCallback dispatcher = controller.dispatcher;
                        ArrayList list = dispatcher.registrations;
                        CopyOnWriteArrayList copy = dispatcher.closeables;
                        // Iterates a CopyOnWriteArrayList, so the loop works on a snapshot while
                        // closing.
                        Iterator iterator = copy.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            AutoCloseable c = (AutoCloseable) iterator.next();
                            boolean interrupted = false;
                            if (c instanceof AutoCloseable) {
                                c.close();
                            } else if (c instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) c;
                                if (service != ForkJoinPool.commonPool()) {
                                    boolean done = service.isTerminated();
                                    if (!done) {
                                        service.shutdown();
                                        while (!done) {
                                            try {
                                                done = service.awaitTermination(1L, TimeUnit.DAYS);
                                            } catch (InterruptedException e) {
                                                if (!interrupted) {
                                                    service.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            } else if (c instanceof TypedArray) {
                                ((TypedArray) c).recycle();
                            } else if (c instanceof MediaMetadataRetriever) {
                                ((MediaMetadataRetriever) c).release();
                            } else if (c instanceof MediaDrm) {
                                ((MediaDrm) c).release();
                            } else {
                                throw new IllegalArgumentException();
                            }
                        }
                        // Closeables are released first, then every registration is cancelled, and
                        // both lists end up empty, so a second dispose does nothing further.
                        copy.clear();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((OnBackPressedEventHandler) list.get(i)).remove();
                        }
                        list.clear();
                    } else {
                        controller.onDisabledCallback.remove();
                    }
                    return;
                }
                case 1: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                    LifecycleViewObserver observer = (LifecycleViewObserver) argument;
                    lifecycleOwner.getLifecycle().removeObserver(observer);
                    return;
                }
                case 2: {
                    // Unbind errors are captured (runCatching) so that the executor is still shut
                    // down.
                    try {
                        Ref.ObjectRef server = (Ref.ObjectRef) argument;
                        ProcessCameraProvider handle = (ProcessCameraProvider) server.element;
                        if (handle != null) {
                            handle.unbindAll();
                        }
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    ExecutorService service = (ExecutorService) owner;
                    service.shutdown();
                    return;
                }
                case 3: {
                    InfiniteTransition clock = (InfiniteTransition) owner;
                    InfiniteTransition.TransitionAnimationState listener = (InfiniteTransition.TransitionAnimationState) argument;
                    clock.removeAnimation$animation_core(listener);
                    return;
                }
                case 4: {
                    Transition handler = (Transition) owner;
                    Transition task = (Transition) argument;
                    handler.removeTransition$animation_core(task);
                    return;
                }
                case 5: {
                    Transition handler = (Transition) owner;
                    Transition.DeferredAnimation mgr = (Transition.DeferredAnimation) argument;
                    // Removes the usage current at disposal time; if the provider holds none,
                    // nothing is removed.
                    Transition.DeferredAnimation.DeferredAnimationData entry = mgr.getData$animation_core();
                    if (entry != null) {
                        Transition.TransitionAnimationState cb = entry.getAnimation();
                        handler.removeAnimation$animation_core(cb);
                    }
                    return;
                }
                case 6: {
                    Transition handler = (Transition) owner;
                    Transition.TransitionAnimationState cb = (Transition.TransitionAnimationState) argument;
                    handler.removeAnimation$animation_core(cb);
                    return;
                }
                case 7: {
                    ObserverHost map = (ObserverHost) owner;
                    map.registry.remove(argument);
                    return;
                }
                default: {
                    MutableState holder = (MutableState) owner;
                    // An outstanding press gets a matching release before the state is cleared;
                    // the state is cleared even when no sink is present.
                    PressInteraction.Press oldValue = (PressInteraction.Press) holder.getValue();
                    if (oldValue != null) {
                        PressInteraction.Release handle = new PressInteraction.Release(oldValue);
                        MutableInteractionSource latest = (MutableInteractionSource) argument;
                        if (latest != null) {
                            latest.tryEmit(handle);
                        }
                        holder.setValue(null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds a kind-2 task: unbind the camera provider held in obj, then shut down the executor.
     */
    public CleanupTask(DisposableEffectScope scope, ExecutorService service, Ref.ObjectRef obj) {
        this.kind = 2;
        this.owner = service;
        this.argument = obj;
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
