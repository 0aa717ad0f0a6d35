/*
 * Starts or stops the single ConnectionSession so that one runs exactly when the app is in the
 * foreground or visible and PairingStore reports a registered account. Callers update foreground
 * or visible and then call sync. sync compares the wanted state with whether session is set and
 * acts only on a change. Stopping tears the session down in full and pushes DISCONNECTED through
 * the session's state callback.
 */
package app.network;

import app.factory.FallbackFactory;
import app.handlers.DispatchLambda;

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.WebSocket;

/** Runs the connection session while the app is in foreground or visible and registered. */
public final class ConnectionMonitor {
    /**
     * Non-null only while a session should run. NetworkReconnectCallback also reads it without
     * taking this lock.
     */
    public static ConnectionSession session;
    public static boolean foreground;
    public static boolean visible;
    public static boolean sessionPaused;
    /** Set once RingApplication has started observing registration and the network. */
    public static boolean started;
    public static final ConnectionMonitor INSTANCE = new ConnectionMonitor();
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the rest of this scope.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    /**
     * Starts as DISCONNECTED; connectionStateFlow is its read-only view for observers.
     */
    public static final MutableStateFlow<ConnectionState> state = StateFlowKt.MutableStateFlow(ConnectionState.DISCONNECTED);
    public static final StateFlow<ConnectionState> connectionStateFlow = FlowKt.asStateFlow(ConnectionMonitor.state);

    public final synchronized void sync() {
        // Example: foreground false, visible true and registered gives shouldRun true; an
        // unregistered account gives false whatever the flags.
        boolean shouldRun = (foreground || visible) && ((PairingState) PairingStore.INSTANCE.getState().getValue()).isRegistered();
        // Does nothing when a session already runs, so repeated calls do not start a second one.
        if (shouldRun && session == null) {
            ConnectionSession newSession = new ConnectionSession(
                    new FallbackFactory(16),
                    new DispatchLambda(10),
                    new DispatchLambda(11),
                    new FallbackFactory(17)
            );
            newSession.stopped = false;
            newSession.connect();
            session = newSession;
        } else if (!shouldRun) {
            ConnectionSession existingSession = session;
            if (existingSession != null) {
                // Marked stopped before teardown, so NetworkReconnectCallback.onAvailable, which
                // skips stopped sessions, does not connect it again.
                existingSession.stopped = true;

                Job job = existingSession.reconnectJob;
                if (job != null) {
                    job.cancel(null);
                }

                WebSocket socket = existingSession.webSocket;
                if (socket != null) {
                    // 1000 is the WebSocket normal-closure code.
                    socket.close(1000, "client stop");
                }
                existingSession.webSocket = null;

                // Cancels any coroutines still running in the session's own scope.
                CoroutineScopeKt.cancel(existingSession.scope, null);

                existingSession.state.invoke(ConnectionState.DISCONNECTED);

                session = null;
            }
        }
    }
}
