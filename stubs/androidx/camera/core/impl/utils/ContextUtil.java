// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl.utils;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getPersistentApplicationContext(Context context) {
        // Drops the attribution tag that CameraX carries over.
        return context.getApplicationContext();
    }
}
