/*
 * When invoked with a lifecycle owner holder, it applies the stored enabled flag to the controller
 * and returns a BackHandlerHolder around that controller, whose disable() later turns both paths
 * off.
 */
package app.backhandler;

import app.lifecycle.bridge.LifecycleOwnerHolder;
import kotlin.jvm.functions.Function1;

public final class BackHandlerRegistrar implements Function1 {
    public final BackHandlerController controller;
    public final boolean enabled;


    public BackHandlerRegistrar(BackHandlerController controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        LifecycleOwnerHolder lifecycleOwner = (LifecycleOwnerHolder) argument;
        BackHandlerController controller = this.controller;
        controller.setEnabled(enabled);
        return new BackHandlerHolder(lifecycleOwner, controller);
    }

}
