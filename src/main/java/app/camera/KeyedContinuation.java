/*
 * Holds the paused state of host.reduceKeyed: the keyed event, the key, the resume result and a
 * label. On resume it stores the result, sets the sign bit of label, and calls reduceKeyed again
 * with null and itself.
 */
package app.camera;

import androidx.camera.camera2.pipe.compat.CameraEventKeyed;
import androidx.camera.camera2.pipe.compat.CameraEventReducer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public CameraEventKeyed state;
    public String key;
    public Object result;
    public final CameraEventReducer host;
    public int label;

    public KeyedContinuation(CameraEventReducer host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.reduceKeyed(null, this);
    }
}
