/*
 * Runs kind 20 by reading the current Function0 from a State at run time, so the latest callback
 * is the one invoked; any other kind does nothing.
 */
package app.home;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Runnable selected by kind. Kind 20 invokes the tap callback currently held in a State
 * (TapBridge posts it to the bell's view thread).
 */
public final class TapRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public TapRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20:
                ((Function0) ((State) this.target).getValue()).invoke();
                break;
        }
    }
}
