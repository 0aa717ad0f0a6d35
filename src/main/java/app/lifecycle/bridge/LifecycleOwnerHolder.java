package app.lifecycle.bridge;

import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

/**
 * Wraps a fixed lifecycle as an owner; g() always returns the constructor argument.
 */
public final class LifecycleOwnerHolder implements u_2 {

    public final w_2 lifecycle;

    public LifecycleOwnerHolder(w_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final w_2 g() {
        return this.lifecycle;
    }
}
