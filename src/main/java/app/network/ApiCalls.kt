/*
 * Passes the current continuation to the callback-style post. The caller suspends only if that
 * post returns COROUTINE_SUSPENDED.
 */
package app.network

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

/** ApiClient.postJsonSuspend as a Kotlin suspend function. */
suspend fun postJsonSuspend(route: String, payload: JSONObject) {
    suspendCoroutineUninterceptedOrReturn<Unit> { ApiClient.postJsonSuspend(route, payload, it) }
}
