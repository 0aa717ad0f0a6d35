// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

public abstract class UseCase {
    /** On a device this tells the camera that the use case wants frames; here there is nothing to tell. */
    public void notifyActive() {
    }
}
