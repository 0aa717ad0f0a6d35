package a0;

/**
 * ui's VelocityTracker keeps its x and y VelocityTracker1D private: bare declaration of the pair d.b_2 case 2 feeds.
 * (CameraSuspendLambda case 19 also names a0.w_2.)
 */
public final class w_2 {
    public Object T;
    public Object U;
}
