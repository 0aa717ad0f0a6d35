/*
 * Runs the pairing flow without UI against the Stub server. It covers a partner's request, an app
 * request the partner accepts, presence and streak updates, RingService started on stop, unpairing
 * from the partner's side, and a notification whose Accept action pairs the two. Stub.process
 * moves the process lifecycle between foreground and background. Each step waits on the shared
 * PairingStore state instead of sleeping. The partner acts through direct HTTP calls and one
 * socket of its own.
 */
package app.network

import android.Manifest
import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import com.branorel.app.data.PairingStore
import com.branorel.app.data.PendingPeer
import com.branorel.app.net.RingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Stub

@RunWith(RobolectricTestRunner::class)
class PairingLiveTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    @Test
    fun pairRequestPresenceStreakUnpairServiceAndAcceptFromNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The permission lets the background request post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Registration is complete once the store has a non-empty own id.
        val me = Stub.await { PairingStore.state.value.myId.ifEmpty { null } }

        // A pair request from the partner shows up in the state (sent again until the app's socket has it).
        Stub.process(Lifecycle.Event.ON_START)
        val (partnerUid, partnerToken) = Stub.partner("Bea")
        // Each attempt posts the request again until the store shows it, because one post alone
        // can arrive before the app's socket does.
        Stub.await { Stub.call("POST", "/v1/pair/request", partnerToken, "{\"partnerUid\":\"$me\"}"); PairingStore.state.value.incomingPair }
        // The app asks the partner, who accepts: "paired" arrives.
        assertNull(runBlocking { PairingStore.requestPair(PendingPeer(partnerUid, "Bea")) })
        Stub.call("POST", "/v1/pair/accept", partnerToken, "{\"fromUid\":\"$me\"}")
        // Pairing is complete once the store's partner uid matches the Stub partner's uid.
        assertEquals(partnerUid, Stub.await { PairingStore.state.value.partner }.uid)

        // Presence and streak reach the state.
        val partnerSocket = Stub.socket(partnerToken)
        // The partner's own socket makes it online in the app's state.
        Stub.await { PairingStore.state.value.partner?.takeIf { it.online } }
        Stub.call("POST", "/v1/ring", partnerToken, "{\"type\":\"hug\"}")
        // One ring from the partner brings the streak to 1 day.
        Stub.await { PairingStore.state.value.streakDays.takeIf { it == 1 } }

        // Stopping the app while paired starts RingService, which keeps the connection.
        Stub.process(Lifecycle.Event.ON_STOP)
        // Stopping the process while paired must have queued RingService as the next started
        // service.
        assertEquals(RingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Robolectric records a started service without creating it, so the test builds it.
        Robolectric.buildService(RingService::class.java).create()
        // Waits until the server sees the app online again through the service's connection.
        Stub.awaitOnline(partnerToken)

        // Unpair from the partner clears the partner.
        Stub.call("POST", "/v1/pair/unpair", partnerToken, "{}")
        Stub.await { PairingStore.state.value.takeIf { it.partner == null } }

        // In the background a new request posts the notification; its Accept action pairs the two.
        Stub.call("POST", "/v1/pair/request", partnerToken, "{\"partnerUid\":\"$me\"}")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Id 1002 is the notification posted for the pair request here.
        val notification = Stub.await { notifications.getNotification(1002) }
        assertEquals("Accept", notification.actions[0].title.toString())
        // Fires the intent saved in the Accept action's pending intent, as tapping the action
        // would.
        app.sendBroadcast(shadowOf(notification.actions[0].actionIntent).savedIntent)
        assertEquals(partnerUid, Stub.await { PairingStore.state.value.partner }.uid)
        // Accepting removes the request notification.
        assertNull(notifications.getNotification(1002))
        partnerSocket.cancel()
    }
}
