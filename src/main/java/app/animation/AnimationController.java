/*
 * A single mutable flag, false until something sets it.
 */
package app.animation;

/**
 * Run flag of an animation: LifecycleViewObserver sets it between ON_START and ON_STOP.
 */
public final class AnimationController {
    public boolean active;
}
