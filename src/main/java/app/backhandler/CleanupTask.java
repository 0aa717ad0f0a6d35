package app.backhandler;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.LifecycleOwner;

import app.home.LifecycleViewObserver;

import backevents.PendingCallback;

import backpress.BackCancellable;
import backpress.ControllerBackCallback;

import errors.ErrorHandler;

import hosting.ChildHost;
import hosting.Listener;
import hosting.ListenerHost;
import hosting.Usage;
import hosting.UsageEntry;
import hosting.UsageProvider;

import interaction.InteractionSink;
import interaction.PressInteraction;
import interaction.ReleaseInteraction;

import kotlin.Intrinsics;
import kotlin.ObjectRef;

import observers.ObserverHost;

import runtime.DisposableEffectResult;
import runtime.DisposableEffectScope;
import runtime.MutableState;

import server.ServerHandle;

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
                    PendingCallback pending = (PendingCallback) owner;
                    BackHandlerController controller = (BackHandlerController) argument;
                    // Undoes either registration path of DispatchFunction opcode 0, depending on
                    // whether a pipeline state was present.
                    if (pending.pipelineState == null) {
                        if (pending.dispatcherOwner == null) {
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
                            ((BackCancellable) list.get(i)).cancel();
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
                    // Engine stop errors go to ErrorHandler so that the executor is still shut
                    // down.
                    try {
                        ObjectRef server = (ObjectRef) argument;
                        ServerHandle handle = (ServerHandle) server.element;
                        if (handle != null) {
                            handle.engine.stop();
                        }
                    } catch (Throwable e) {
                        ErrorHandler.handle(e);
                    }
                    ExecutorService service = (ExecutorService) owner;
                    service.shutdown();
                    return;
                }
                case 3: {
                    ListenerHost clock = (ListenerHost) owner;
                    Listener listener = (Listener) argument;
                    clock.listeners.remove(listener);
                    return;
                }
                case 4: {
                    ChildHost handler = (ChildHost) owner;
                    ChildHost task = (ChildHost) argument;
                    handler.children.remove(task);
                    return;
                }
                case 5: {
                    ChildHost handler = (ChildHost) owner;
                    UsageProvider mgr = (UsageProvider) argument;
                    // Removes the usage current at disposal time; if the provider holds none,
                    // nothing is removed.
                    UsageEntry entry = (UsageEntry) mgr.current.getValue();
                    if (entry != null) {
                        Usage cb = entry.usage;
                        handler.usages.remove(cb);
                    }
                    return;
                }
                case 6: {
                    ChildHost handler = (ChildHost) owner;
                    Usage cb = (Usage) argument;
                    handler.usages.remove(cb);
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
                    PressInteraction oldValue = (PressInteraction) holder.getValue();
                    if (oldValue != null) {
                        ReleaseInteraction handle = new ReleaseInteraction(oldValue);
                        InteractionSink latest = (InteractionSink) argument;
                        if (latest != null) {
                            latest.emit(handle);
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
     * Builds a kind-2 task: stop the server held in obj, then shut down the executor.
     */
    public CleanupTask(DisposableEffectScope scope, ExecutorService service, ObjectRef obj) {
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
