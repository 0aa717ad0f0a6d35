/*
 * Ties the app's foreground state to the connection monitor and the background service. onStart
 * marks the app as foreground, reconnects a session that has no socket, refreshes pairing from the
 * server, and stops RingService. onStop starts RingService in the foreground when the device is
 * paired and notifications are allowed, then clears the foreground flag. The service starts before
 * the flag is cleared, and each flag change calls sync under the monitor lock.
 */
package app.pairing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.branorel.app.RingApplication;
import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;
import com.branorel.app.net.RingService;

import androidx.core.content.ContextCompat;

import kotlin.Result;

import kotlinx.coroutines.Job;

import app.network.ConnectionMonitor;
import app.network.ConnectionSession;

import kotlin.ResultKt;

public final class PairingLifecycleObserver implements DefaultLifecycleObserver {
    public final RingApplication application;

    public PairingLifecycleObserver(RingApplication application) {
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ConnectionMonitor monitor = ConnectionMonitor.INSTANCE;
        // The foreground flag and sync() change together under the monitor lock.
        synchronized (monitor) {
            ConnectionMonitor.foreground = true;
            monitor.sync();
        }
        // Reconnect a live session that has no connection right away.
        ConnectionSession session = ConnectionMonitor.session;
        // A stopped session, or one that already has a webSocket, is left alone.
        if (session != null && !session.stopped && session.webSocket == null) {
            Job reconnectJob = session.reconnectJob;
            if (reconnectJob != null) {
                // Any pending reconnect is cancelled so it does not run alongside the immediate
                // connect below.
                reconnectJob.cancel(null);
            }
            // Resetting the retry count makes this connect start as a first attempt, not from the
            // previous retry count.
            session.retryCount = 0;
            session.connect();
        }
        PairingStore.INSTANCE.refreshFromServer();
        // The app is visible now, so the background service started by onStop is stopped.
        this.application.stopService(new Intent(this.application, RingService.class));
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Context context = this.application;
        // Below API 33 no runtime notification check is needed. From 33 on, the service starts
        // only if POST_NOTIFICATIONS is granted.
        if (((PairingState) PairingStore.INSTANCE.getState().getValue()).isPaired() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)) {
            Object startResult;
            try {
                // Any throwable is turned into a Result failure, so a refused start is logged and
                // never leaves onStop.
                startResult = context.startForegroundService(new Intent(context, RingService.class));
            } catch (Throwable e) {
                startResult = ResultKt.createFailure(e);
            }
            // A successful start returns a non-Failure value, so failure stays null and nothing is
            // logged.
            Throwable failure = startResult instanceof Result.Failure ? ((Result.Failure) startResult).exception : null;
            if (failure != null) {
                Log.w("RingService", "cannot start service: " + failure.getMessage());
            }
        }
        ConnectionMonitor monitor = ConnectionMonitor.INSTANCE;
        synchronized (monitor) {
            ConnectionMonitor.foreground = false;
            monitor.sync();
        }
    }
}
