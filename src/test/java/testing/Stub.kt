/*
 * Runs the app's server in this process and plays its partner. start launches StubServer and
 * publishes its base URL as a system property; server must be set by start before call or any
 * helper built on it is used. await is the polling loop that Screen.waitFor also uses, and it
 * idles the main looper between polls so the app's callbacks run while the test waits. call is the
 * one HTTP path, and partner, awaitOnline and pairApp build on it. pairApp alternates server calls
 * with calls into the app's PairingStore.
 */
package testing

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.branorel.app.data.PairingStore
import com.branorel.app.data.PendingPeer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The server replacement in-process on a free port, plus the partner's plain HTTP calls to it. */
object Stub {
    /**
     * Set only by start; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var server: StubServer
    /**
     * One client serves every call and socket, so connections are reused.
     */
    private val http = OkHttpClient()

    /** Call from a @BeforeClass: the Application reads branorel.baseUrl when it starts. */
    @JvmStatic
    fun start(port: Int = 0): StubServer = StubServer().also { it.start(port); server = it; System.setProperty("branorel.baseUrl", it.baseUrl()) }

    /** Runs the main looper until [value] is non-null; fails with [failure] after [ms]. */
    fun <T : Any> await(ms: Long = 10_000, failure: () -> String = { "timed out" }, value: () -> T?): T {
        // The deadline: with the default of 10_000, polling stops about ten seconds after the
        // call.
        val end = System.currentTimeMillis() + ms
        while (true) {
            // Idles before each poll, so results posted to the main thread are visible to value.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // Checked after the poll, so a value that is ready at the deadline still counts. Past
            // the deadline, check throws IllegalStateException with the text from failure.
            check(System.currentTimeMillis() < end, failure)
            // Sleeps between polls so threads outside the looper can make progress.
            Thread.sleep(20)
        }
    }

    /** One REST call as the partner: returns the JSON body (error bodies included). */
    fun call(method: String, path: String, token: String? = null, body: String? = null): JSONObject {
        // A null body sends no body, and OkHttp rejects POST and PUT without one, so those calls
        // need a body. A body is sent without a content type.
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody(null))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        // The body is read whatever the status, so error replies come back as JSON too. A blank
        // body becomes an empty object, and a body that is not JSON throws JSONException; use
        // closes the response.
        return http.newCall(request).execute().use { JSONObject(it.body.string().ifBlank { "{}" }) }
    }

    /** Registers a partner over REST: (uid, token). */
    fun partner(name: String): Pair<String, String> = call("POST", "/v1/register", body = "{\"name\":\"$name\"}").let { it.getString("uid") to it.getString("token") }

    /** Opens a WebSocket as the partner (its messages are ignored). */
    fun socket(token: String): WebSocket = http.newWebSocket(Request.Builder().url(server.baseUrl() + "/v1/ws").header("Authorization", "Bearer $token").build(), object : WebSocketListener() {})

    /** The process comes to the foreground (ON_START) or goes to the background (ON_STOP), as ProcessLifecycleOwner reports it. */
    fun process(event: Lifecycle.Event) = (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(event)

    /** Waits until the server counts the partner of the token's user online (its WebSocket is registered). */
    fun awaitOnline(partnerToken: String) = await { call("GET", "/v1/me", partnerToken).optJSONObject("partner")?.takeIf { it.optBoolean("online") } }

    /** Pairs the connected app with a new partner: the partner's request reaches the app, the app asks back, the partner accepts. */
    fun pairApp(name: String): Pair<String, String> {
        // The app's own id; the app must already be registered for the partner's request to name
        // it.
        val me = PairingStore.state.value.myId
        val (uid, token) = partner(name)
        // The request is posted again on every poll until the app's state shows an incoming pair,
        // so a request that arrives before the app can take it is simply sent again.
        await { call("POST", "/v1/pair/request", token, "{\"partnerUid\":\"$me\"}"); PairingStore.state.value.incomingPair }
        // The app's side of the handshake, run to completion on the test thread.
        runBlocking { PairingStore.requestPair(PendingPeer(uid, name)) }
        call("POST", "/v1/pair/accept", token, "{\"fromUid\":\"$me\"}")
        // Pairing is done once the app's state shows the new partner.
        await { PairingStore.state.value.partner }
        return uid to token
    }
}
