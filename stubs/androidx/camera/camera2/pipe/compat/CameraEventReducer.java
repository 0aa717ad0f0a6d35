// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import kotlin.coroutines.Continuation;

public interface CameraEventReducer {
    Object reduceEach(Object batch, Continuation continuation);

    Object reduceKeyed(Object state, Continuation continuation);

    Object reduceValue(Object state, Continuation continuation);

    Object onOpened(CameraEventOpened event, Continuation continuation);

    Object onClosed(CameraEventClosed event, Continuation continuation);

    Object onUnavailable(CameraEventUnavailable event, Continuation continuation);

    Object onError(CameraEventError event, Continuation continuation);
}
