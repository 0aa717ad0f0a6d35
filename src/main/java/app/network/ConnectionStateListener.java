package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/** Re-evaluates whether the connection session should run on every emitted value. */
public final class ConnectionStateListener implements FlowCollector {
    public static final ConnectionStateListener INSTANCE = new ConnectionStateListener();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value is ignored. sync reads foreground, visibility and registration itself,
        // under its own lock.
        ConnectionMonitor.INSTANCE.sync();
        return Unit.INSTANCE;
    }
}
