package com.branorel.app.net;

import a.a_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.branorel.app.MainActivity;
import com.branorel.app.R;

import app.network.ConnectionMonitor;

import k5.d_2;

/**
 * Foreground service that keeps the connection monitor marked visible for as long as the service
 * runs.
 */
public final class RingService extends Service {
    public static final int $stable = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        a_2.x(this);
        // Promotion to foreground comes first. If the platform refuses it, the service stops
        // itself and returns before touching the monitor, so visible is set only after promotion
        // succeeds.
        try {
            Notification buildNotification = buildNotification();
            if (Build.VERSION.SDK_INT >= 34) {
                k4.a_2.o(this, buildNotification);
            } else if (Build.VERSION.SDK_INT >= 29) {
                k4.a_2.n(this, buildNotification);
            } else {
                startForeground(1, buildNotification);
            }
        } catch (Exception e) {
            Log.w("RingService", "startForeground refused: " + e.getMessage());
            stopSelf();
            return;
        }
        ConnectionMonitor connectionMonitor = ConnectionMonitor.INSTANCE;
        // visible is written and synced under the monitor's lock. onDestroy does the same, so the
        // two updates never interleave.
        synchronized (connectionMonitor) {
            ConnectionMonitor.visible = true;
            connectionMonitor.sync();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: the service is not recreated after being killed.
        return 2;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        Log.i("RingService", "dataSync quota reached, stopping");
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        ConnectionMonitor connectionMonitor = ConnectionMonitor.INSTANCE;
        synchronized (connectionMonitor) {
            ConnectionMonitor.visible = false;
            connectionMonitor.sync();
        }
        super.onDestroy();
    }

    public final Notification buildNotification() {
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. Tapping the notification opens MainActivity.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 134217728 | 67108864);
        d_2 notificationBuilder = new d_2(this, "ring_connection");
        notificationBuilder.o.icon = R.drawable.ic_ring_notification;
        notificationBuilder.e = d_2.b(getString(R.string.notif_connection_title));
        notificationBuilder.f = d_2.b(getString(R.string.notif_connection_text));
        notificationBuilder.i = -2;
        notificationBuilder.c(2);
        notificationBuilder.c(8);
        notificationBuilder.j = false;
        notificationBuilder.g = activity;
        Notification notification = notificationBuilder.a();
        return notification;
    }
}
