/*
 * Checks how rings arrive and how the connection recovers, without UI, against the Stub server. A
 * live ring in the foreground plays sound and vibration. A live ring in the background posts a
 * notification on its type's channel. Rings made while offline are replayed as one missed
 * notification. A dropped connection runs through DISCONNECTED, CONNECTING and CONNECTED again.
 * Every connection state is collected into a list from the start, so transitions can be compared
 * in order, and RingService is created and destroyed by hand.
 */
package app.network

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.VibratorManager
import androidx.lifecycle.Lifecycle
import app.feedback.RingPlayer
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import com.branorel.app.net.RingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Stub
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class RingLiveTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    @Test
    fun ringsInForegroundBackgroundAndMissedAndTheConnectionReconnects() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Stub.await { PairingStore.state.value.takeIf { it.isRegistered } }
        // Synchronized, because the collector appends from whichever thread emits while the test
        // thread reads.
        val states = Collections.synchronizedList(mutableListOf<ConnectionState>())
        // Unconfined runs the collection in the caller's thread at first, then in whichever thread
        // emits, with no dispatcher queue in between.
        CoroutineScope(Dispatchers.Unconfined).launch { ConnectionMonitor.state.collect { states += it } }
        Stub.process(Lifecycle.Event.ON_START)
        val (_, partner) = Stub.pairApp("Bea")
        // The first three states are the start-up of the first connection.
        assertEquals(listOf(ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED), states.take(3))

        // A live ring in the foreground: sound, vibration and the in-app notice.
        shadowOf(RingPlayer.soundPool).notifyResourceLoaded(R.raw.ring_hug, true)
        // A ring from the partner while the app is in the foreground.
        Stub.call("POST", "/v1/ring", partner, "{\"type\":\"hug\"}")
        assertEquals(RingType.HUG, Stub.await { PairingStore.state.value.incomingRing }.type)
        assertTrue(shadowOf(RingPlayer.soundPool).wasResourcePlayed(R.raw.ring_hug))
        // Read as alternating off and on times: no delay, 60 ms on, 80 ms off, 120 ms on.
        assertEquals(listOf(0L, 60L, 80L, 120L), shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator).pattern.toList())

        // In the background (RingService keeps the socket) a live ring posts a notification on its type's channel.
        Stub.process(Lifecycle.Event.ON_STOP)
        // Robolectric records a started service without creating it, so the test builds it.
        val service = Robolectric.buildService(RingService::class.java).create()
        // Waits until the service's socket shows the app online to the partner.
        Stub.awaitOnline(partner)
        Stub.call("POST", "/v1/ring", partner, "{\"type\":\"kiss\"}")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        // Notification 2000 is the live ring, and its channel is named after the ring type.
        assertEquals("ring_kiss", Stub.await { notifications.getNotification(2000) }.channelId)

        // Rings sent while the app was offline arrive replayed, as one missed notification.
        service.destroy()
        // Waits until the server reports the app offline, so the next two rings are stored rather
        // than delivered.
        Stub.await { Stub.call("GET", "/v1/me", partner).getJSONObject("partner").takeIf { !it.getBoolean("online") } }
        repeat(2) { Stub.call("POST", "/v1/ring", partner, "{\"type\":\"good_night\"}") }
        // A new service connects and receives the two stored rings.
        Robolectric.buildService(RingService::class.java).create()
        val missed = Stub.await { notifications.getNotification(1001) }
        // Both replays fold into one notification whose title counts them.
        assertEquals("You missed 2 rings", missed.extras.getString(Notification.EXTRA_TITLE))

        // The server goes away: DISCONNECTED, then the session reconnects.
        Stub.awaitOnline(partner)
        // Only the states recorded after this point are compared.
        val before = states.size
        Stub.server.dropAllSockets()
        // Waits until the newest state is CONNECTED again.
        val after = Stub.await { states.drop(before).takeIf { it.lastOrNull() == ConnectionState.CONNECTED } }
        // Exactly one cycle of loss and recovery, with nothing in between.
        assertEquals(listOf(ConnectionState.DISCONNECTED, ConnectionState.CONNECTING, ConnectionState.CONNECTED), after)
    }
}
