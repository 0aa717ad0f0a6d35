package g;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher androidx.activity's ActivityResultRegistry.register returns (anonymous there): bare declaration. */
public final class c_2 extends ActivityResultLauncher {
    public final c.k d;
    public final String e;
    public final ActivityResultContract f;

    public c_2(c.k registry, String key, ActivityResultContract contract) {
        this.d = registry;
        this.e = key;
        this.f = contract;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
    }

    @Override
    public void unregister() {
    }

    @Override
    public ActivityResultContract getContract() {
        return f;
    }
}
