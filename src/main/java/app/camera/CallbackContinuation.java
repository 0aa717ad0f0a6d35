/*
 * Holds the paused state of host.reduceEach: the event batch, an iterator, the resume result and a
 * label. On resume, invokeSuspend stores the result, sets the sign bit of label, and calls
 * reduceEach again with a null first argument and this continuation.
 */
package app.camera;

import androidx.camera.camera2.pipe.compat.CameraEventBatch;
import androidx.camera.camera2.pipe.compat.CameraEventReducer;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackContinuation extends ContinuationImpl {
    public CameraEventBatch state;
    public Iterator iterator;
    public Object result;
    public final CameraEventReducer host;
    public int label;

    public CallbackContinuation(CameraEventReducer host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.reduceEach(null, this);
    }
}
