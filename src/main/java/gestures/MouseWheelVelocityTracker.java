/*
 * Pair of per-axis trackers typed as Object; MergedCallback case 2 casts each to VelocityTracker1D
 * and feeds x and y separately.
 */
package gestures;

import lambdas.MergedCallback;

/**
 * ui's VelocityTracker keeps its x and y VelocityTracker1D private: bare declaration of the pair MergedCallback case 2 feeds.
 * (CameraSuspendLambda case 19 also names MouseWheelVelocityTracker.)
 */
public final class MouseWheelVelocityTracker {
    public Object xVelocityTracker;
    public Object yVelocityTracker;
}
