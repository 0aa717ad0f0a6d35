/*
 * Undoes, when a Compose effect is disposed, what the matching setup registered: kind picks the
 * undo step, and owner and argument hold the objects captured at setup. Kinds 0, 1, 3, 4, 5 and 6
 * pair with DispatchFunction opcodes 0, 1, 4, 7, 8 and 6, and kind 2 comes from its own
 * constructor for camera cleanup. Each branch returns after its step, and any throwable, checked
 * or not, leaves dispose with its own type through sneakyThrow.
 */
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

public final class CleanupTask implements DisposableEffectResult {
    /**
     * Selects the branch in dispose; any value other than 0 to 7 falls to the press-release
     * branch.
     */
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
                    BackHandlerDispatcherCompat dispatchers = (BackHandlerDispatcherCompat) owner;
                    BackHandlerController controller = (BackHandlerController) argument;
                    // Mirrors DispatchFunction opcode 0. With no navigation event dispatcher, the
                    // back callback path was used, so its closeables and registrations are torn
                    // down; otherwise only the navigation handler is removed.
                    if (dispatchers.navigationEventDispatcher == null) {
                        if (dispatchers.onBackPressedDispatcher == null) {
                            throw new IllegalStateException("Unreachable");
                        }
                        ControllerBackCallback backCallback = controller.onBackPressedCallback;
                        ArrayList registrations = backCallback.registrations;
                        CopyOnWriteArrayList closeables = backCallback.closeables;
                        // Each closeable held by the back callback is closed in list order, before
                        // any handler is removed.
                        Iterator iterator = closeables.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            AutoCloseable closeable = (AutoCloseable) iterator.next();
                            boolean interrupted = false;
                            if (closeable instanceof AutoCloseable) {
                                closeable.close();
                            } else if (closeable instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) closeable;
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
                            } else if (closeable instanceof TypedArray) {
                                ((TypedArray) closeable).recycle();
                            } else if (closeable instanceof MediaMetadataRetriever) {
                                ((MediaMetadataRetriever) closeable).release();
                            } else if (closeable instanceof MediaDrm) {
                                ((MediaDrm) closeable).release();
                            } else {
                                throw new IllegalArgumentException();
                            }
                        }
                        // Clearing after closing means a second dispose finds nothing left to
                        // close.
                        closeables.clear();
                        // Each registered handler is removed, and the list is then cleared so that
                        // later setEnabled calls on the controller no longer reach handlers that
                        // are gone.
                        int size = registrations.size();
                        for (int i = 0; i < size; i++) {
                            ((OnBackPressedEventHandler) registrations.get(i)).remove();
                        }
                        registrations.clear();
                    } else {
                        // The navigation path never added to registrations, so removing its
                        // handler is the whole undo.
                        controller.navigationEventHandler.remove();
                    }
                    return;
                }
                case 1: {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                    LifecycleViewObserver observer = (LifecycleViewObserver) argument;
                    // Removes the same observer instance that opcode 1 added to this owner's
                    // lifecycle.
                    lifecycleOwner.getLifecycle().removeObserver(observer);
                    return;
                }
                case 2: {
                    // Unbind errors are captured (runCatching) so that the executor is still shut
                    // down.
                    try {
                        Ref.ObjectRef providerRef = (Ref.ObjectRef) argument;
                        ProcessCameraProvider provider = (ProcessCameraProvider) providerRef.element;
                        // If no provider was stored, element is still null and unbinding is
                        // skipped, but the executor is shut down all the same.
                        if (provider != null) {
                            provider.unbindAll();
                        }
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    ExecutorService executor = (ExecutorService) owner;
                    // shutdown starts an orderly shutdown in which queued tasks still run, and it
                    // does not wait for them.
                    executor.shutdown();
                    return;
                }
                case 3: {
                    InfiniteTransition transition = (InfiniteTransition) owner;
                    InfiniteTransition.TransitionAnimationState animation = (InfiniteTransition.TransitionAnimationState) argument;
                    // Removes the animation that opcode 4 added to the infinite transition.
                    transition.removeAnimation$animation_core(animation);
                    return;
                }
                case 4: {
                    Transition transition = (Transition) owner;
                    Transition childTransition = (Transition) argument;
                    // Undoes opcode 7's addTransition for the same child transition.
                    transition.removeTransition$animation_core(childTransition);
                    return;
                }
                case 5: {
                    Transition transition = (Transition) owner;
                    Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) argument;
                    Transition.DeferredAnimation.DeferredAnimationData entry = deferredAnimation.getData$animation_core();
                    // When the deferred animation has no data, there is no animation to remove and
                    // nothing happens.
                    if (entry != null) {
                        Transition.TransitionAnimationState animation = entry.getAnimation();
                        transition.removeAnimation$animation_core(animation);
                    }
                    return;
                }
                case 6: {
                    Transition transition = (Transition) owner;
                    Transition.TransitionAnimationState animation = (Transition.TransitionAnimationState) argument;
                    // Undoes opcode 6's addAnimation for the same animation.
                    transition.removeAnimation$animation_core(animation);
                    return;
                }
                case 7: {
                    ObserverHost host = (ObserverHost) owner;
                    // The key removed from the host's registry is whatever the setup stored as
                    // argument.
                    host.registry.remove(argument);
                    return;
                }
                default: {
                    // If a press is still recorded, a Release for that press is emitted and the
                    // state set to null; with no press recorded, nothing happens. A null
                    // interactionSource still clears the state but emits nothing.
                    MutableState pressState = (MutableState) owner;
                    PressInteraction.Press press = (PressInteraction.Press) pressState.getValue();
                    if (press != null) {
                        PressInteraction.Release release = new PressInteraction.Release(press);
                        MutableInteractionSource interactionSource = (MutableInteractionSource) argument;
                        if (interactionSource != null) {
                            interactionSource.tryEmit(release);
                        }
                        pressState.setValue(null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw is never reached; the original throwable
            // propagates with its own type and stack trace.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds a kind-2 task: unbind the camera provider held in providerRef, then shut down the executor.
     */
    public CleanupTask(DisposableEffectScope scope, ExecutorService executor, Ref.ObjectRef providerRef) {
        // The scope is not stored; dispose needs only the executor and the provider reference.
        this.kind = 2;
        this.owner = executor;
        this.argument = providerRef;
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
