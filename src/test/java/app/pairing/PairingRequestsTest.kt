/*
 * Covers pair requests through deep links and the pairing sheet under Robolectric. Links with the
 * app's own id or with no id offer nothing, and a request to an unknown id fails. A request to a
 * Stub user is declined by her, and her incoming requests are first declined, then accepted.
 * Unpairing is tried with cancel and confirm. The notification permission is asked for only on the
 * first pairing. Links reach the activity as new VIEW intents on one controller, and server checks
 * go through Bea's token. The store and the server carry state from step to step, so the order
 * matters.
 */
package app.pairing

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import com.branorel.app.MainActivity
import com.branorel.app.data.PairingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Screen
import testing.Stub

@RunWith(RobolectricTestRunner::class)
class PairingRequestsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    @Test
    fun linksRequestsDeclinesAcceptsUnpairsAndAsksForNotificationsOnce() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screen.watch()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Delivers a link as a new intent to the running activity, then lets the UI settle.
        fun open(link: String) { controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))); Screen.idle() }
        // The own id, known once registration has given a non-empty one.
        val me = Stub.await { PairingStore.state.value.myId.ifEmpty { null } }
        // The process is in the foreground, so incoming requests reach the state while the screen
        // shows.
        Stub.process(Lifecycle.Event.ON_START)
        val (bea, beaToken) = Stub.partner("Bea")

        // A link with our own id, or without an id, offers nothing.
        open("branorel://pair?id=$me&name=Me")
        open("branorel://pair?name=Bea")
        // Neither link opened the request sheet.
        assertFalse(Screen.has("Send request"))

        // A link to an unknown id: the request fails and the sheet shows the failure line.
        open("branorel://pair?id=nobody&name=Ghost")
        assertTrue(Screen.has("Pair with Ghost?"))
        Screen.tap("Send request")
        // The server knows no user with this id, so the request fails.
        Screen.waitFor { Screen.has("The pair request failed") }
        Screen.tap("Close")

        // A link to Bea: confirm sends the request, and the QR tab waits for her.
        open("branorel://pair?id=$bea&name=Bea")
        assertTrue(Screen.has("Send a pair request?"))
        Screen.tap("Send request")
        // The request is on the server once Bea's pending request carries the app's uid.
        Stub.await { Stub.call("GET", "/v1/me", beaToken).optJSONObject("pendingRequest")?.takeIf { it.getString("uid") == me } }
        Screen.tap("My code")
        // The QR tab shows that the outgoing request is waiting for her.
        assertTrue(Screen.has("Waiting for Bea to accept…"))
        // Bea declines: the sheet says so, with her name.
        Stub.call("POST", "/v1/pair/decline", beaToken, """{"fromUid":"$me"}""")
        Screen.waitFor { Screen.has("Bea declined the request") }

        // Bea asks: the dialog's decline answers her (POST /v1/pair/decline), and her request is gone.
        Stub.await { Stub.call("POST", "/v1/pair/request", beaToken, """{"partnerUid":"$me"}"""); PairingStore.state.value.incomingPair }
        Screen.waitFor { Screen.has("Bea wants to pair with you.") }
        Screen.tap("Decline")
        // The app's decline clears Bea's outgoing request on the server.
        Stub.await { Stub.call("GET", "/v1/me", beaToken).takeIf { it.isNull("outgoingRequest") } }
        assertFalse(Screen.has("Bea wants to pair with you."))

        // Bea asks again: accept pairs the two, the sheet shows the partner card, and notifications are asked for.
        Stub.await { Stub.call("POST", "/v1/pair/request", beaToken, """{"partnerUid":"$me"}"""); PairingStore.state.value.incomingPair }
        // Waits for the incoming request dialog and its Accept button.
        Screen.waitFor { Screen.has("Accept") }
        Screen.tap("Accept")
        Screen.waitFor { Screen.has("You are paired with") }
        assertTrue(Screen.texts().contains("Bea"))
        // The server has paired the two, so Bea's partner is the app.
        assertEquals(me, Stub.call("GET", "/v1/me", beaToken).getJSONObject("partner").getString("uid"))
        // Pairing asked for the notification permission; the request is kept for the identity
        // check at the end.
        val asked = Stub.await { shadowOf(controller.get()).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        // Unpair: cancel keeps the pair; confirm ends it on both sides.
        Screen.tap("Unpair")
        assertTrue(Screen.has("You will stop receiving each other's rings."))
        // Cancel closes the confirm dialog and leaves the pair in place.
        Screen.tap("Cancel")
        assertFalse(Screen.has("Unpair?"))
        assertEquals(bea, PairingStore.state.value.partner?.uid)
        Screen.tap("Unpair")
        // The first tap opened the dialog, and this one hits its confirm button, which has the
        // same label.
        Screen.tap("Unpair")
        Screen.waitFor { Screen.has("Pair up") }
        // The unpair reached the server, so Bea has no partner either.
        Stub.await { Stub.call("GET", "/v1/me", beaToken).takeIf { it.isNull("partner") } }
        assertNull(PairingStore.state.value.partner)

        // Paired again: the permission is not asked a second time.
        Stub.pairApp("Cy")
        // Cy was paired through the Stub server; the test waits for his name on screen.
        Screen.waitFor { Screen.has("Cy") }
        Screen.idle()
        // The same request object means the permission was not asked for again.
        assertSame(asked, shadowOf(controller.get()).lastRequestedPermission)
    }
}
