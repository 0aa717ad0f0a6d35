/*
 * Carries the two dispatchers a back handler can register with, the navigation-event one and
 * OnBackPressedDispatcher, as public fields so callers pick either path directly. Nothing here
 * checks either one for null.
 */
package backevents;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.NavigationEventDispatcher;

/** activity-compose's internal BackHandlerDispatcherCompat, whose two dispatchers are private there. */
public final class BackHandlerDispatcherCompat {
    public final NavigationEventDispatcher navigationEventDispatcher;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public BackHandlerDispatcherCompat(NavigationEventDispatcher navigationEventDispatcher, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.navigationEventDispatcher = navigationEventDispatcher;
        this.onBackPressedDispatcher = onBackPressedDispatcher;
    }
}
