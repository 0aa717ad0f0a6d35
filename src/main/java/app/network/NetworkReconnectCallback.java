package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import n9.l1_2;

import org.jetbrains.annotations.NotNull;

/**
 * When a network becomes available, a running session without an open socket drops its
 * pending reconnect, resets its retry count and connects again.
 */
public final class NetworkReconnectCallback extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(@NotNull Network network) {
        ConnectionSession session = ConnectionMonitor.session;
        if (session != null) {
            // Stopped sessions and sessions with an open socket are left alone.
            if (session.stopped) return;
            if (session.webSocket != null) return;

            l1_2 waitJob = session.reconnectJob;
            if (waitJob != null) {
                // Cancels the pending reconnect wait first, so it cannot start a second connection
                // after this one.
                waitJob.f(null);
            }
            // Reset so earlier failed attempts do not count against the fresh connection.
            session.retryCount = 0;
            session.connect();
        }
    }
}
