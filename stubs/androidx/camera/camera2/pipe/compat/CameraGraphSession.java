// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import androidx.camera.camera2.pipe.CameraGraph;

public final class CameraGraphSession {
    public CameraGraph.Config graphConfig;
    public final Object lock = new Object();

    public void startLocked() {
        throw new UnsupportedOperationException();
    }

    public static void handleEvent(CameraGraphSession session, Object event) {
    }
}
