// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe(-integration) internal that only library cases of CameraSessionCoroutine
// reference; it is named
// after its use there.
package camerapipe;

import java.util.List;

public final class GraphProcessorImpl {
    public MutableGraphState graphState;
    public List<?> graphStateListeners;

    public interface MutableGraphState {
        void setValue(Object value);
    }
}
