/*
 * Keeps one WebSocket open, reports each state change through the state callback and passes each
 * text message on as a JSONObject. connect and lost are synchronized on the session, and the
 * listener callbacks check that they come from the current socket, so events from a replaced
 * socket are ignored. After a loss, the session waits out a backoff and then reconnects, unless
 * stopped was set or a socket already exists by then.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * One realtime WebSocket to the server (ConnectionMonitor builds it). It reports its state, hands each
 * message on as JSON, and reconnects with a backoff until it is stopped.
 */
class ConnectionSession(
    private val request: () -> Any?,
    private val onMessage: (Any?) -> Any?,
    @JvmField val state: (Any?) -> Any?,
    private val client: () -> Any?,
) {
    @JvmField @Volatile var stopped = false
    @JvmField @Volatile var webSocket: WebSocket? = null
    @JvmField var reconnectJob: Job? = null
    @JvmField var retryCount = 0
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@ConnectionSession) {
                if (webSocket !== this@ConnectionSession.webSocket) return
                retryCount = 0
                state(ConnectionState.CONNECTED)
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A message that is not valid JSON, or whose handler throws, is dropped without
            // further effect.
            if (webSocket === this@ConnectionSession.webSocket) runCatching { onMessage(JSONObject(text)) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with the normal close code 1000; the onClosed that
            // follows then runs lost.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket)
    }

    @Synchronized
    fun connect() {
        state(ConnectionState.CONNECTING)
        webSocket = (client() as OkHttpClient).newWebSocket(request() as Request, listener)
    }

    @Synchronized
    private fun lost(socket: WebSocket) {
        if (socket !== webSocket) return
        webSocket = null
        state(ConnectionState.DISCONNECTED)
        if (stopped) return
        // 1 s, 2 s, 4 s ... up to 30 s between attempts.
        val backoff = minOf(1000L shl minOf(retryCount++, 5), 30_000L)
        reconnectJob = scope.launch {
            delay(backoff)
            // If a connect happened during the delay, webSocket is already set and this attempt is
            // skipped.
            if (!stopped && webSocket == null) connect()
        }
    }
}
