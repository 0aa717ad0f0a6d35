// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

public final class CameraCallbackState {
}
