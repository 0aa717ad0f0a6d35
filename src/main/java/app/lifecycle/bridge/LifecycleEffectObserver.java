package app.lifecycle.bridge;

import androidx.lifecycle.o_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import app.backhandler.BackHandlerHolder;

import b9.c_2;

import kotlin.v_2;

/**
 * The result kept here is treated as a BackHandlerHolder when ordinal 4 arrives.
 */
public final class LifecycleEffectObserver implements s_2 {
    public final v_2 resultRef;

    public final c_2 effectFactory;

    public final LifecycleOwnerHolder owner;

    public LifecycleEffectObserver(LifecycleOwnerHolder lifecycleOwnerHolder, v_2 objectRef, c_2 factory) {
        this.owner = lifecycleOwnerHolder;
        this.resultRef = objectRef;
        this.effectFactory = factory;
    }

    @Override
    public final void f(u_2 lifecycleOwner, o_2 event) {
        int ordinal = event.ordinal();
        v_2 objectRef = this.resultRef;
        // Ordinal 1 runs the effect and keeps its result; ordinal 4 releases that result.
        switch (ordinal) {
            case 1:
                objectRef.T = this.effectFactory.c(this.owner);
                return;
            case 4:
                // The stored result must be a BackHandlerHolder or null, or this cast throws.
                BackHandlerHolder backHandlerHolder = (BackHandlerHolder) objectRef.T;
                if (backHandlerHolder != null) {
                    backHandlerHolder.disable();
                }
                // Cleared so a second ordinal 4 without a new ordinal 1 finds null and does
                // nothing.
                objectRef.T = null;
                return;
            default:
                return;
        }
    }
}
