/*
 * Runs a BackHandlerController's callback when a back gesture completes through the
 * navigation-event path. The handler keeps the given info for its base class, and nothing from the
 * controller other than its callback is used.
 */
package backevents;

import androidx.navigationevent.NavigationEventHandler;
import androidx.navigationevent.NavigationEventInfo;

import app.backhandler.BackHandlerController;
import app.backhandler.BackHandlerInfo;

/** activity-compose's BackHandlerCompat$navigationEventHandler$1 (package-private): back runs the controller's callback. */
public final class BackEventHandler extends NavigationEventHandler<NavigationEventInfo> {
    private final BackHandlerController controller;

    public BackEventHandler(BackHandlerController controller, BackHandlerInfo info) {
        super(info, false);
        this.controller = controller;
    }

    @Override
    protected void onBackCompleted() {
        // Only completion reaches the controller; start, progress and cancel events keep the base
        // behaviour.
        controller.callback.invoke();
    }
}
