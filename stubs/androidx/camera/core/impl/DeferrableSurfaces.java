// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-core internal that only library cases of CameraSessionCoroutine
// reference, under its CameraX name.
package androidx.camera.core.impl;

import cameracore.SurfaceClosedException;
import java.util.List;

public final class DeferrableSurfaces {
    public static void incrementAll(List<?> surfaces) throws SurfaceClosedException {
        // Throws, where CameraX increments each surface's use count.
        throw new UnsupportedOperationException();
    }
}
