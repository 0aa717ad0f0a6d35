package app.backhandler;

import backevents.BackEventHandler;

import backpress.BackCancellable;
import backpress.ControllerBackCallback;

import functions.Function0;

import java.util.ArrayList;

/**
 * Owns both back paths (the dispatcher callback and onDisabledCallback) and keeps their enabled
 * state in step.
 */
public final class BackHandlerController {
    public final ControllerBackCallback dispatcher;
    public final BackEventHandler onDisabledCallback;
    public Function0 callback;

    public BackHandlerController(BackHandlerInfo entry) {
        this.dispatcher = new ControllerBackCallback(this);
        this.onDisabledCallback = new BackEventHandler(this, entry);
    }

    public final void setEnabled(boolean enabled) {
        ControllerBackCallback dispatcher = this.dispatcher;
        dispatcher.enabled = enabled;
        ArrayList list = dispatcher.registrations;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BackCancellable cancellable = (BackCancellable) list.get(i);
            // A registration is active only while both its own flag and the controller's flag are
            // set.
            cancellable.setActive(cancellable.enabled && enabled);
        }
        // The pipeline-state path is kept in step with the same enabled value.
        this.onDisabledCallback.setEnabled(enabled);
    }

}
