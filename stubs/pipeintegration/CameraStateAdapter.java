// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package pipeintegration;

import cameracore.CameraInternalState;

public final class CameraStateAdapter {
    public final Object lock = new Object();
    public Object currentGraph;
    public CameraInternalState currentCameraInternalState;

    public void postCameraState(CameraInternalState state, Object cause) {
        throw new UnsupportedOperationException();
    }
}
