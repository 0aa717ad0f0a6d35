/*
 * Builds a back-press callback and a navigation event handler around one controller and switches
 * both with one flag. setEnabled also reaches each handler that the callback has registered.
 */
package app.backhandler;

import backevents.BackEventHandler;

import androidx.activity.OnBackPressedCallback.OnBackPressedEventHandler;
import backpress.ControllerBackCallback;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Owns both back paths (the OnBackPressedCallback and the navigation event handler) and keeps
 * their enabled state in step.
 */
public final class BackHandlerController {
    public final ControllerBackCallback onBackPressedCallback;
    public final BackEventHandler navigationEventHandler;
    public Function0 callback;

    public BackHandlerController(BackHandlerInfo entry) {
        // Both back paths get this controller; only the navigation handler also gets the entry.
        this.onBackPressedCallback = new ControllerBackCallback(this);
        this.navigationEventHandler = new BackEventHandler(this, entry);
    }

    public final void setEnabled(boolean enabled) {
        ControllerBackCallback backCallback = this.onBackPressedCallback;
        backCallback.setEnabled(enabled);
        ArrayList list = backCallback.registrations;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OnBackPressedEventHandler cancellable = (OnBackPressedEventHandler) list.get(i);
            // A registered handler is on only while its lifecycle is active: enabled = true with
            // an inactive lifecycle leaves it off.
            cancellable.setBackEnabled(cancellable.isLifecycleActive() && enabled);
        }
        this.navigationEventHandler.setBackEnabled(enabled);
    }

}
