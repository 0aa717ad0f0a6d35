// Bare declaration of a CameraPipe internal that only library cases reference, under the name the
// first commit's code gives it (the CameraPipe class it stands for is not known).
package androidx.camera.camera2.pipe.compat;

import android.hardware.camera2.CameraManager;
import kotlinx.coroutines.channels.ProducerScope;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public CameraAvailabilityListener(ProducerScope<?> scope, CameraAvailabilityMonitor monitor) {
    }

    public CameraAvailabilityListener(CameraDeviceSource source, ProducerScope<?> scope) {
    }
}
