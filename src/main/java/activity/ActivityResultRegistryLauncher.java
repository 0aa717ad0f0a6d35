/*
 * A launcher that carries its registry, key and contract, all fixed at construction. launch and
 * unregister have empty bodies, so calling them starts nothing and changes nothing, and
 * getContract returns the contract given to the constructor.
 */
package activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher androidx.activity's ActivityResultRegistry.register returns (anonymous there): bare declaration. */
public final class ActivityResultRegistryLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultRegistryLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Both the input and the options are ignored, and the registry's maps are not touched.
     */
    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
    }

    @Override
    public void unregister() {
    }

    @Override
    public ActivityResultContract getContract() {
        return contract;
    }
}
