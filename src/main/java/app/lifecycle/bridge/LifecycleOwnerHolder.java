package app.lifecycle.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Wraps a fixed lifecycle as an owner; getLifecycle() always returns the constructor argument.
 */
public final class LifecycleOwnerHolder implements LifecycleOwner {

    public final Lifecycle lifecycle;

    public LifecycleOwnerHolder(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
