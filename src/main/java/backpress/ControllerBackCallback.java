/*
 * Adapts a BackHandlerController to OnBackPressedDispatcher so that a back press runs the
 * controller's callback. It starts disabled, so the dispatcher passes it over until it is enabled.
 */
package backpress;

import androidx.activity.OnBackPressedCallback;

import app.backhandler.BackHandlerController;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * activity-compose's BackHandlerCompat$onBackPressedCallback$1 (package-private): a back press runs the
 * controller's callback. registrations and closeables stand for OnBackPressedCallback's private lists.
 */
public final class ControllerBackCallback extends OnBackPressedCallback {
    public final ArrayList registrations = new ArrayList();
    /**
     * Copy-on-write lets iteration go on while entries are added or removed.
     */
    public final CopyOnWriteArrayList closeables = new CopyOnWriteArrayList();
    private final BackHandlerController controller;

    public ControllerBackCallback(BackHandlerController controller) {
        super(false);
        this.controller = controller;
    }

    @Override
    public void handleOnBackPressed() {
        controller.callback.invoke();
    }
}
