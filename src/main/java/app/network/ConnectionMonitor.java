package app.network;

import app.factory.FallbackFactory;
import app.handlers.DispatchLambda;

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;

import n9.i0_2;
import n9.l1_2;
import n9.y_2;

/** Runs the connection session while the app is in foreground or visible and registered. */
public final class ConnectionMonitor {
    public static ConnectionSession session;
    public static boolean foreground;
    public static boolean visible;
    public static boolean sessionPaused;
    public static final ConnectionMonitor INSTANCE = new ConnectionMonitor();
    public static final s9.d_2 scope = y_2.b(d0.i_2.G(y_2.c(), i0_2.a));
    public static final q9.m0_2 connectionState = q9.a0_2.c(ConnectionState.DISCONNECTED);
    public static final q9.w_2 connectionStateFlow = q9.a0_2.e(ConnectionMonitor.connectionState);

    /**
     * synchronized so concurrent calls create at most one session and tear it down once.
     */
    public final synchronized void sync() {
        // Requires the app to be in foreground or visible, and registered. Losing any condition
        // stops the session.
        boolean shouldRun = (foreground || visible) && ((PairingState) PairingStore.INSTANCE.getState().getValue()).isRegistered();
        if (shouldRun && session == null) {
            ConnectionSession newSession = new ConnectionSession(
                    new FallbackFactory(16),
                    new DispatchLambda(10),
                    new DispatchLambda(11),
                    new FallbackFactory(17)
            );
            // stopped is cleared before connect, and the session is published only after connect
            // is called.
            newSession.stopped = false;
            newSession.connect();
            session = newSession;
        } else if (!shouldRun) {
            ConnectionSession existingSession = session;
            if (existingSession != null) {
                // Marked stopped first, so NetworkReconnectCallback ignores the session while it
                // is torn down.
                existingSession.stopped = true;

                l1_2 job = existingSession.reconnectJob;
                if (job != null) {
                    job.f(null);
                }

                na.c_2 socket = existingSession.webSocket;
                if (socket != null) {
                    // Code 1000 is the WebSocket normal-closure status.
                    socket.b(1000, "client stop");
                }
                // Cleared even when no socket was open, so nothing checking webSocket sees a
                // closed one.
                existingSession.webSocket = null;

                y_2.f(existingSession.scope, null);

                // Stored explicitly, since the closing socket and the cancelled scope need not
                // report DISCONNECTED themselves.
                existingSession.state.c(ConnectionState.DISCONNECTED);

                session = null;
            }
        }
    }
}
