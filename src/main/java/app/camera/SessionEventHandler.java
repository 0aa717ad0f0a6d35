package app.camera;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEventHandler implements q9.h {
    public final int kind;

    public final CameraGraphSession session;

    public SessionEventHandler(CameraGraphSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object g(Object obj, Continuation continuation) {
        // Kind 0 forwards matching events; every other kind ignores the incoming value and always
        // posts f0.i_2.a.
        switch (this.kind) {
            case 0:
                f0.l_2 event = (f0.l_2) obj;
                CameraGraphSession graphSession = this.session;
                a0.j_2 graphConfig = graphSession.graphConfig;
                if (event instanceof f0.h) {
                    // An event whose a differs from this graph's config throws instead of being
                    // handled; event types other than these two are ignored.
                    if (!((f0.h) event).a.equals(graphConfig.a)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    CameraGraphSession.handleEvent(graphSession, event);
                } else if (event instanceof f0.j_2) {
                    if (!Intrinsics.areEqual(((f0.j_2) event).a, graphConfig.a)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    CameraGraphSession.handleEvent(graphSession, event);
                }
                return Unit.INSTANCE;
            default:
                CameraGraphSession.handleEvent(this.session, f0.i_2.a);
                return Unit.INSTANCE;
        }
    }
}
