/*
 * Registers every notification channel the app posts to, three fixed ones and one per RingType, in
 * a single batch at process start. install only forwards to createChannels, which can be called
 * again because creating an existing channel is allowed.
 */
package app.startup

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.branorel.app.R
import com.branorel.app.data.RingType

/** Process start: creates the notification channels that the connection, pairing and rings post on. */
object AppBootstrap {
    fun install(app: Application) = createChannels(app)

    fun createChannels(context: Context) {
        // !! throws if the service lookup returns null.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // MIN keeps the connection channel silent and out of the status bar, DEFAULT lets missed
        // rings make sound, and HIGH allows heads-up alerts.
        val channels = mutableListOf(
            NotificationChannel("ring_connection", context.getString(R.string.notif_connection_title), NotificationManager.IMPORTANCE_MIN),
            NotificationChannel("rings_missed", context.getString(R.string.notif_missed_one), NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel("pairing", context.getString(R.string.pairing_title), NotificationManager.IMPORTANCE_HIGH),
        )
        // Id and label come from each RingType, so a new constant brings a new channel; those ids
        // must differ from the three fixed ones.
        RingType.values().forEach { channels += NotificationChannel(it.channelId, context.getString(it.labelRes), NotificationManager.IMPORTANCE_HIGH) }
        // Re-creating an existing id only refreshes its name; the importance set here applies to
        // new channels and is never raised on existing ones.
        manager.createNotificationChannels(channels)
    }
}
