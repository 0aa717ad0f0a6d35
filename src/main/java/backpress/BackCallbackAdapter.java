/*
 * Describes a back callback to the navigation-event system by pairing the OnBackPressedCallback
 * with the LifecycleOwner it belongs to; both fields are fixed at construction.
 */
package backpress;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigationevent.NavigationEventInfo;

/** androidx.activity's OnBackPressedCallbackInfo (package-private in the library). */
public final class BackCallbackAdapter extends NavigationEventInfo {
    public final OnBackPressedCallback callback;
    public final LifecycleOwner owner;

    public BackCallbackAdapter(OnBackPressedCallback callback, LifecycleOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
