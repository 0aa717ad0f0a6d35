/*
 * Exercises the home screen under Robolectric against the Stub server, with a paused
 * choreographer. It covers the solo state, the tap burst stepped frame by frame, pairing with a
 * connected partner, delivered and offline outcomes, the streak badge and the connection glyph.
 * Animations stay off except during the burst check, so idle waits can end; frames come only as
 * the main looper's clock advances. The partner's presence comes from a raw OkHttp web socket
 * opened with his token. The app's own token is read from its shared preferences to query history.
 */
package app.home

import android.os.Looper
import android.provider.Settings
import com.branorel.app.MainActivity
import app.network.ConnectionMonitor
import app.network.ConnectionState
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.Screen
import testing.Stub
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { Stub.start() }
    }

    @Test
    fun homeSendsRingsAndFollowsPresenceStreakAndConnection() {
        // Infinite transitions (glow, orbit, hint) would keep the paused looper busy: animations off,
        // and frames come only as the clock moves on, as on a device.
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // While the choreographer is paused, a frame falls due every 16 ms of looper time, so each
        // 16 ms step below produces one frame.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Screen.watch()
        Screen.installProviders()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val me = Stub.await { PairingStore.state.value.takeIf { it.isRegistered } }
        // The app's stored token lets the test query history as the app; the !! fails the test if
        // registration stored none.
        val myToken = RuntimeEnvironment.getApplication().getSharedPreferences("secure_store", 0).getString("my_token_enc", null)!!
        Screen.idle()

        // Solo: title, status line, bell, chips and caption; a chip tap says "not paired" and sends nothing.
        for (text in listOf("Just you", "Pair with your partner to start", "Ring the bell", "Kiss", "Good night", "Send a kiss", "Tap to ring")) {
            assertTrue(text, Screen.has(text))
        }
        // Animations on, frame by frame: each of a tap's 12 burst emojis runs its own 1400..2099 ms, then is gone.
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        // Counts the text nodes that show the hug emoji, and the chip's own label is one of them.
        fun hugs() = Screen.texts().count { it == RingType.HUG.emoji }
        Screen.tap("Hug")
        // Right after the tap there is the chip plus 12 burst copies.
        assertEquals(1 + 12, hugs())
        // 150 steps of 16 ms advance 2400 ms, past the longest life of 2099 ms, so all 12 copies
        // have ended.
        repeat(150) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        Screen.idle()
        assertEquals(1, hugs())
        // Animations go off again, so later waits are not kept busy.
        Settings.Global.putFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        assertTrue(Screen.has("Not paired yet"))
        // History is still empty for the app's token, so the solo tap sent nothing.
        assertEquals(0, Stub.call("GET", "/v1/history", myToken).getJSONArray("items").length())

        // Paired with Bo, who is connected: a bell tap (from the bell page) goes out as POST /v1/ring, delivered.
        // Bo is connected (his hello came) before the pairing, so its message and the refresh after it both say online.
        val bo = Stub.call("POST", "/v1/register", body = """{"name":"Bo"}""")
        val boToken = bo.getString("token")
        // The first server message on Bo's socket counts this down, which proves his connection is
        // live before pairing.
        val boHello = CountDownLatch(1)
        val boSocket = OkHttpClient().newWebSocket(
            Request.Builder().url(Stub.server.baseUrl().replace("http", "ws") + "/v1/ws?token=$boToken").build(),
            object : WebSocketListener() { override fun onMessage(webSocket: WebSocket, text: String) = boHello.countDown() },
        )
        // Fails the test if no message arrives within five seconds.
        assertTrue(boHello.await(5, TimeUnit.SECONDS))
        Stub.call("POST", "/v1/pair/request", boToken, """{"partnerUid":"${me.myId}"}""")
        runBlocking { PairingStore.acceptRequest(bo.getString("uid")) }
        // Waits for the store's partner before the screen is read.
        Stub.await { PairingStore.state.value.partner }
        Screen.waitFor { Screen.has("Bo") && Screen.has("Online") }
        Screen.tap("Ring the bell")
        Screen.waitFor { Screen.has("Delivered") }
        // Item 0 is the newest entry, the ring the bell just sent, and the bell sends a hug.
        val sent = Stub.call("GET", "/v1/history", myToken).getJSONArray("items").getJSONObject(0)
        assertEquals("hug", sent.getString("type"))

        // Bo goes offline: the dot's text follows, and a ring gives the offline outcome.
        boSocket.close(1000, null)
        // After Bo's socket closes normally (code 1000), the status text turns to Offline.
        Screen.waitFor { Screen.has("Offline") }
        Screen.tap("Kiss")
        Screen.waitFor { Screen.has("Bo is offline, it will arrive later") }

        // The streak badge and the connection glyph follow the state.
        assertFalse(Screen.has("3 days"))
        // Sets the streak directly in the store, not through the server.
        PairingStore.onStreak(3)
        Screen.waitFor { Screen.has("3 days") }
        // Both the warning glyph and the reconnect glyph must be absent while the app is
        // connected.
        Screen.waitFor { ConnectionMonitor.connectionStateFlow.value == ConnectionState.CONNECTED && !Screen.has("\u26a0") && !Screen.has("\u27f3") }
        Stub.server.dropAllSockets()
        // Once the server drops every socket, one of the two glyphs must appear.
        Screen.waitFor { Screen.has("\u26a0") || Screen.has("\u27f3") }
    }
}
