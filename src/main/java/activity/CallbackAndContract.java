/*
 * Pairs an activity-result callback with a contract in one holder. Both references are fixed at
 * construction, and the constructor accepts null for either without checking.
 */
package activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity's ActivityResultRegistry.CallbackAndContract (package-private there): bare declaration. */
public final class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
