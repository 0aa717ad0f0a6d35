package network

import app.network.MeRequestCoroutine
import app.network.MeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The account call on /v1/me: GET returns the MeResult, DELETE deletes the account (MeRequestCoroutine 1 and 0). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun apiCallCoroutine(method: String, route: String, withRetry: Boolean = false): MeResult? = coroutineScope {
    (MeRequestCoroutine(2, null, if (method == "DELETE") 0 else 1) as suspend CoroutineScope.() -> Any?)(this) as? MeResult
}
