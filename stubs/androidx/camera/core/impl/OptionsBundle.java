// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    final Map<Config.Option<?>, Object> options = new HashMap<>();

    public static OptionsBundle from(Config config) {
        OptionsBundle bundle = new OptionsBundle();
        // Configs that are not bundles copy nothing here; CameraX copies their options.
        if (config instanceof OptionsBundle) {
            bundle.options.putAll(((OptionsBundle) config).options);
        }
        return bundle;
    }
}
