// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a
// camera-camera2-pipe-integration internal that only library cases reference; the first commit's
// obfuscated name is kept, as the real class is not known. See stubs/androidx/camera/README.md.
package x;

import java.util.LinkedHashSet;

import kotlinx.coroutines.Deferred;

public final class v_2 {
    public Object c;

    public static v_2 k(v_2 registry) {
        return registry;
    }

    public Deferred<?> b(LinkedHashSet<?> set, boolean flag) {
        throw new UnsupportedOperationException();
    }
}
