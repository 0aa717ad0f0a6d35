/*
 * Holds the paused state of host.reduceValue: the opened event, a key, a value, the resume result
 * and a label. On resume it stores the result, sets the sign bit of label, and calls reduceValue
 * again with null and itself.
 */
package app.camera;

import androidx.camera.camera2.pipe.compat.CameraEventOpened;
import androidx.camera.camera2.pipe.compat.CameraEventReducer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public CameraEventOpened state;
    public String key;
    public Object value;
    public Object result;
    public final CameraEventReducer host;
    public int label;

    public ValueContinuation(CameraEventReducer host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.reduceValue(null, this);
    }
}
