/*
 * Runs as a foreground service behind a low-priority ongoing notification and holds
 * ConnectionMonitor.visible at true while it lives. onCreate first promotes the service to the
 * foreground and only then sets the flag and calls sync. onDestroy clears the flag and syncs
 * again. The service cannot be bound and is not restarted after its process dies.
 */
package com.branorel.app.net;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.branorel.app.MainActivity;
import com.branorel.app.R;

import app.network.ConnectionMonitor;
import app.startup.AppBootstrap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

public final class RingService extends Service {
    public static final int $stable = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Called before the notification is built, since the builder names the "ring_connection"
        // channel.
        AppBootstrap.INSTANCE.createChannels(this);
        try {
            Notification notification = buildNotification();
            // On API 34+ and API 29+, both branches pass the dataSync type through ServiceCompat.
            // Older releases use the plain two-argument startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, 1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception e) {
            // If the system refuses the foreground start, the service stops itself before touching
            // ConnectionMonitor. onDestroy still runs afterwards and sets visible to false.
            Log.w("RingService", "startForeground refused: " + e.getMessage());
            stopSelf();
            return;
        }
        ConnectionMonitor connectionMonitor = ConnectionMonitor.INSTANCE;
        // The flag write and sync happen under the monitor's lock, so another thread locking
        // ConnectionMonitor cannot step in between them.
        synchronized (connectionMonitor) {
            ConnectionMonitor.visible = true;
            connectionMonitor.sync();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the
        // service.
        return 2;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // The system calls this when the dataSync time allowance runs out. stopSelf leads to
        // onDestroy, which clears the visible flag.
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
        // Tapping the notification opens MainActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across builds.
        // FLAG_IMMUTABLE is required from Android 12 on.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "ring_connection");
        notificationBuilder.setSmallIcon(R.drawable.ic_ring_notification);
        notificationBuilder.setContentTitle(getString(R.string.notif_connection_title));
        notificationBuilder.setContentText(getString(R.string.notif_connection_text));
        // -2 is PRIORITY_MIN. Ongoing blocks swipe dismissal, and onlyAlertOnce keeps a rebuilt
        // notification from alerting again.
        notificationBuilder.setPriority(-2);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setShowWhen(false);
        notificationBuilder.setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();
        return notification;
    }
}
