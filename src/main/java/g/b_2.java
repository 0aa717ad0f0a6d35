package g;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity's ActivityResultRegistry.CallbackAndContract (package-private there): bare declaration. */
public final class b_2 {
    public final ActivityResultCallback a;
    public final ActivityResultContract b;

    public b_2(ActivityResultCallback callback, ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
