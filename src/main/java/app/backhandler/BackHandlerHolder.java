/*
 * Wraps a controller so that disable() turns off both of its back paths; the lifecycle owner
 * passed in is not kept.
 */
package app.backhandler;

import app.lifecycle.bridge.LifecycleOwnerHolder;

public final class BackHandlerHolder {
    public final BackHandlerController controller;

    public BackHandlerHolder(LifecycleOwnerHolder lifecycleOwner, BackHandlerController controller) {
        this.controller = controller;
    }

    public final void disable() {
        controller.setEnabled(false);
    }

}
