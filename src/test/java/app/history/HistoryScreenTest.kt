/*
 * Drives the history screen end to end under Robolectric against the Stub server. The test
 * registers the app and pairs it with a second Stub user, then makes rings in both directions. It
 * checks row order, labels, time stamps and the missed mark, paging past the first 50 entries, and
 * that back returns home. Screen helpers read and tap the composed UI, while Stub calls reach the
 * server directly with a user's token. The server is started once per class, before the test.
 */
package app.history

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.branorel.app.MainActivity
import com.branorel.app.data.PairingStore
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Screen
import testing.Stub

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    /** Scrolls the history list to [index], so that the rows there are composed. */
    private fun scrollTo(index: Int) {
        // Takes the first semantics node that offers a scroll-to-index action and invokes it; the
        // action cannot be null there, because the filter has just checked for it.
        Screen.nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(index)
        // The condition is already true, so this call only gives the UI its turn to compose the
        // rows it scrolled to.
        Screen.waitFor { true }
    }

    @Test
    fun historyListsRingsBothWaysMissedAndMoreThenBack() {
        // The home screen's infinite transitions would keep the paused looper busy: animations off.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screen.watch()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the app's own registration, whose id Bo's pair request needs.
        val me = Stub.await { PairingStore.state.value.takeIf { it.isRegistered } }
        val bo = Stub.call("POST", "/v1/register", body = """{"name":"Bo"}""")
        val boToken = bo.getString("token")
        // Bo asks to pair with the app's id and the app accepts through its store, so both sides
        // are paired before History appears.
        Stub.call("POST", "/v1/pair/request", boToken, """{"partnerUid":"${me.myId}"}""")
        runBlocking { PairingStore.acceptRequest(bo.getString("uid")) }
        Screen.waitFor { Screen.has("History") }

        // Rings both ways: one sent from home while Bo is offline, one from Bo while the app is offline.
        Screen.tap("Hug")
        // The ring went out while Bo had no socket; it becomes the "Sent Bo" row.
        Screen.waitFor { Screen.has("Bo is offline, it will arrive later") }
        // Dropping every socket takes the app offline, so Bo's ring below is stored rather than
        // delivered live.
        Stub.server.dropAllSockets()
        val received = Stub.call("POST", "/v1/ring", boToken, """{"type":"good_night"}""")
        Screen.tap("History")
        Screen.waitFor { Screen.has("Received Bo") && Screen.has("Sent Bo") }
        val items = Stub.call("GET", "/v1/history", boToken).getJSONArray("items")
        // Formats an item's server time in the device zone with the rows' pattern: day without a
        // leading zero, short month, 24-hour time.
        fun time(i: Int) = ZonedDateTime.parse(items.getJSONObject(i).getString("at"))
            .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("d MMM, HH:mm"))
        // The server lists the newest item first, so Bo's good-night ring is item 0 and the
        // earlier hug is item 1.
        assertEquals(received.getLong("id"), items.getJSONObject(0).getLong("id"))
        val texts = Screen.texts()
        // The screen must keep the same order, with the received row above the sent one.
        assertTrue(texts.toString(), texts.indexOf("Received Bo") < texts.indexOf("Sent Bo"))
        assertTrue(texts.toString(), texts.contains("Good night · ${time(0)}") && texts.contains("Hug · ${time(1)}"))
        // Only Bo's ring, made while the app was offline, carries the missed mark.
        assertEquals(1, texts.count { it == "missed" })

        // More than 50 rings: the first page holds 50, load more brings the rest.
        repeat(53) { Stub.call("POST", "/v1/ring", boToken, """{"type":"kiss"}""") }
        // History now holds 55 rings (53 kisses, the good night and the hug); reopening it loads
        // them again.
        Screen.tap("Close")
        // Closing leaves nothing of the history screen on display.
        assertFalse(Screen.has("Moments"))
        Screen.tap("History")
        Screen.waitFor { Screen.has("Received Bo") }
        // Index 51 is the footer, after rows 0..49 and the load-more button at 50; the hug is item
        // 55, so it is not on this page.
        scrollTo(51) // 50 rows, the load-more button, the footer
        assertFalse(Screen.has("Sent Bo"))
        // The ellipsis is the load-more button, and it fetches the remaining 5 items.
        Screen.tap("…")
        Screen.waitFor { Screen.has("Received Bo") }
        // With all 55 rows at indices 0..54, the footer sits at 55 and there is no button.
        scrollTo(55) // 55 rows, the footer
        Screen.waitFor { Screen.has("Sent Bo") }
        assertFalse(Screen.has("…"))

        // Back returns home.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves history, and the home hint shows again.
        Screen.waitFor { !Screen.has("Moments") && Screen.has("Tap the bell") }
    }
}
