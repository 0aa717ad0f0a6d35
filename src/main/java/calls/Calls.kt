/*
 * Models a dispatcher's calls: a client pointing back at its PipelineState dispatcher, a call
 * carrying its request and websocket flag, and an async call pairing a call with its failure
 * callback and a per-host counter.
 */
package calls

import app.camera.tasks.PipelineState
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request

// OkHttp's RealCall and RealCall.AsyncCall (internal) as PipelineState's Dispatcher role sees them: bare declarations.
class CallClient(@JvmField val dispatcher: PipelineState)
class RealCall(@JvmField val client: CallClient, @JvmField val request: Request, @JvmField val forWebSocket: Boolean) {
    @JvmField val eventListener: Any? = null
    fun recordFailure(e: IOException): Unit = throw UnsupportedOperationException()
}
class ResponseCallback { fun onFailure(call: RealCall, e: IOException): Unit = throw UnsupportedOperationException() }
class AsyncCall(@JvmField val call: RealCall, @JvmField val responseCallback: ResponseCallback) : Runnable {
    /**
     * A var, so the counter object itself can be replaced, not only its value.
     */
    @JvmField var callsPerHost = AtomicInteger(0)
    override fun run(): Unit = throw UnsupportedOperationException()
}
