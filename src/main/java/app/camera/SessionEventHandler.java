/*
 * Collects a flow into a CameraGraphSession and passes camera status changes to
 * CameraGraphSession.handleEvent. Kind 0 forwards CameraAvailable and CameraUnavailable events for
 * the graph's own camera, while any other kind turns each emission into CameraPrioritiesChanged.
 */
package app.camera;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraStatusMonitor.CameraStatus;
import androidx.camera.camera2.pipe.compat.CameraGraphSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class SessionEventHandler implements FlowCollector {
    /**
     * Fixed at construction, so one handler always follows the same branch for its whole life.
     */
    public final int kind;

    public final CameraGraphSession session;

    public SessionEventHandler(CameraGraphSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Kind 0 forwards matching events; every other kind ignores the incoming value and always
        // posts CameraPrioritiesChanged.
        switch (this.kind) {
            case 0:
                // Each value is cast to CameraStatus, so an emission of another type throws
                // ClassCastException.
                CameraStatus event = (CameraStatus) value;
                CameraGraphSession graphSession = this.session;
                CameraGraph.Config graphConfig = graphSession.graphConfig;
                if (event instanceof CameraStatus.CameraAvailable) {
                    // An event whose camera differs from this graph's config throws instead of being
                    // handled; event types other than these two are ignored.
                    if (!((CameraStatus.CameraAvailable) event).getCameraId().equals(graphConfig.getCamera())) {
                        throw new IllegalStateException("Check failed.");
                    }
                    CameraGraphSession.handleEvent(graphSession, event);
                } else if (event instanceof CameraStatus.CameraUnavailable) {
                    if (!Intrinsics.areEqual(((CameraStatus.CameraUnavailable) event).getCameraId(), graphConfig.getCamera())) {
                        throw new IllegalStateException("Check failed.");
                    }
                    CameraGraphSession.handleEvent(graphSession, event);
                }
                // emit never suspends; it returns Unit directly after handling the event.
                return Unit.INSTANCE;
            default:
                CameraGraphSession.handleEvent(this.session, CameraStatus.CameraPrioritiesChanged.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
