// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe-integration internal that only library cases reference; it is named
// after its use there. See stubs/androidx/camera/README.md.
package pipeintegration;

import java.util.LinkedHashSet;

import kotlinx.coroutines.Deferred;

public final class UseCaseRequestRegistry {
    public Object closeable;

    public static UseCaseRequestRegistry k(UseCaseRequestRegistry registry) {
        return registry;
    }

    public Deferred<?> requestAsync(LinkedHashSet<?> set, boolean flag) {
        throw new UnsupportedOperationException();
    }
}
