/*
 * Lifecycle observer that ties an effect to the start and stop of a lifecycle. At ON_START
 * (ordinal 1), it calls effectFactory with the owner holder and keeps the result in resultRef,
 * which is shared with the creator. At ON_STOP (ordinal 4), it disables that result as a
 * BackHandlerHolder and clears the reference. Other events are ignored.
 */
package app.lifecycle.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.backhandler.BackHandlerHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class LifecycleEffectObserver implements LifecycleEventObserver {
    public final Ref.ObjectRef resultRef;

    public final Function1 effectFactory;

    public final LifecycleOwnerHolder owner;

    public LifecycleEffectObserver(LifecycleOwnerHolder owner, Ref.ObjectRef resultRef, Function1 effectFactory) {
        this.owner = owner;
        this.resultRef = resultRef;
        this.effectFactory = effectFactory;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        Ref.ObjectRef resultRef = this.resultRef;
        // Ordinal 1 runs the effect and keeps its result; ordinal 4 releases that result.
        switch (ordinal) {
            case 1:
                resultRef.element = this.effectFactory.invoke(this.owner);
                return;
            case 4:
                // Whatever the factory returned must be a BackHandlerHolder or null, or this cast
                // throws.
                BackHandlerHolder backHandlerHolder = (BackHandlerHolder) resultRef.element;
                if (backHandlerHolder != null) {
                    backHandlerHolder.disable();
                }
                // Clearing the reference makes a repeated ON_STOP a no-op until the next ON_START.
                resultRef.element = null;
                return;
            default:
                return;
        }
    }
}
