package backevents;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigationevent.NavigationEventDispatcher;

/** activity-compose's internal BackHandlerDispatcherCompat, whose two dispatchers are private there. */
public final class PendingCallback {
    public final NavigationEventDispatcher pipelineState;
    public final OnBackPressedDispatcher dispatcherOwner;

    public PendingCallback(NavigationEventDispatcher pipelineState, OnBackPressedDispatcher dispatcherOwner) {
        this.pipelineState = pipelineState;
        this.dispatcherOwner = dispatcherOwner;
    }
}
