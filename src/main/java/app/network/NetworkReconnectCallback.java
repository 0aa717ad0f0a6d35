package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.Job;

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

            Job waitJob = session.reconnectJob;
            if (waitJob != null) {
                // Cancels the pending reconnect wait first, so it cannot start a second connection
                // after this one.
                waitJob.cancel(null);
            }
            // Reset so earlier failed attempts do not count against the fresh connection.
            session.retryCount = 0;
            session.connect();
        }
    }
}
