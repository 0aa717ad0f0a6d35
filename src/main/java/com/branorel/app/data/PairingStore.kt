package com.branorel.app.data

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.branorel.app.R
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.network.ApiClient
import app.network.HttpException
import app.network.Peer
import app.network.RegisterResult
import app.network.postJsonSuspend
import network.apiCallCoroutine
import org.json.JSONObject

/**
 * Pairing identity, partner info and streak count, exposed as a [StateFlow]
 * and kept fresh by push messages and server refreshes.
 */
object PairingStore {

    private const val KEY_MY_ID = "my_id"
    private const val KEY_TOKEN = "my_token_enc"
    private const val KEY_PARTNER_ID = "partner_id"
    private const val KEY_PARTNER_NAME = "partner_name"
    private const val KEY_MY_NAME = "my_name"
    private const val KEY_STREAK = "streak"

    // Background scope for network work; a SupervisorJob keeps one failing
    // child from cancelling its siblings.
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Handle to the outstanding register-with-retry loop so a new loop
    // replaces it instead of running alongside it.
    private var registerJob: Job? = null

    private lateinit var app: Context
    private lateinit var store: SecureStore

    private val _state = MutableStateFlow(PairingState())
    val state: StateFlow<PairingState> = _state.asStateFlow()

    fun init(context: Context) {
        // The store guard makes init idempotent: a second call returns before anything is re-read
        // or a second register or refresh loop starts.
        if (::store.isInitialized) return
        app = context.applicationContext
        store = SecureStore(app)
        // The revoke handler and the saved token are set before the register or refresh call below
        // makes the first request.
        ApiClient.unauthorizedHandler = ::onTokenRevoked
        val token = store.getSecret(KEY_TOKEN)
        ApiClient.authToken = token
        val partnerId = store.getString(KEY_PARTNER_ID)
        // Without a token, the saved id and partner are ignored, so a half-written identity never
        // shows as registered. Name and streak load either way.
        _state.value = PairingState(
            myId = if (token != null) store.getString(KEY_MY_ID) ?: "" else "",
            myName = store.getString(KEY_MY_NAME) ?: "",
            partner = if (token != null && partnerId != null) {
                Peer(partnerId, store.getString(KEY_PARTNER_NAME) ?: "", false)
            } else null,
            streakDays = store.getInt(KEY_STREAK),
            isRegistered = token != null
        )
        if (token == null) {
            registerWithRetry()
        } else {
            refreshFromServer()
        }
    }

    fun setMyName(name: String) {
        store.putString(KEY_MY_NAME, name)
        _state.update { it.copy(myName = name) }
        // Sync the new name to the server in the background.
        ioScope.launch {
            try {
                if (_state.value.isRegistered) {
                    withContext(Dispatchers.IO) {
                        ApiClient.postJson(
                            "/v1/register",
                            JSONObject().put("displayName", name)
                        )
                    }
                }
            } catch (_: Throwable) {
                // Best effort; failures are ignored.
            }
        }
    }

    /** Retries until the server hands out our identity (first run, no network). */
    private fun registerWithRetry() {
        // Cancel any earlier loop first so only one loop writes the identity.
        registerJob?.cancel()
        registerJob = ioScope.launch {
            var attempt = 0
            while (true) {
                val ok = runCatching {
                    // The name is read again on each attempt, so a rename made during the retries
                    // is the one sent.
                    val myName = _state.value.myName
                    withContext(Dispatchers.IO) {
                        ApiClient.jsonCallWithRetryCoroutine(
                            "POST", "/v1/register",
                            JSONObject().put("displayName", myName),
                        )
                    }
                }.mapCatching {
                    // A result of the wrong type throws here, which counts as a failed attempt and
                    // leads to another retry.
                    val reg = it as RegisterResult
                    store.putString(KEY_MY_ID, reg.uid)
                    store.putSecret(KEY_TOKEN, reg.token)
                    // The token goes to ApiClient before isRegistered turns true, so anything
                    // reacting to the state change already sends it.
                    ApiClient.authToken = reg.token
                    _state.update { s -> s.copy(myId = reg.uid, isRegistered = true) }
                }.isSuccess
                if (ok) {
                    break
                } else {
                    attempt++
                    val backoffMs = minOf((attempt * 2000L), 30_000L)
                    delay(backoffMs)
                }
            }
        }
    }

    fun onScanned(raw: String): Boolean {
        val parsed = parsePayload(raw) ?: return false
        // A valid payload scanned while already paired still returns true, but no scanned peer is
        // offered.
        if (_state.value.isPaired) return true
        _state.update { it.copy(scannedPeer = PendingPeer(parsed.first, parsed.second)) }
        return true
    }

    suspend fun requestPair(peer: PendingPeer): String? {
        _state.update {
            it.copy(outgoingPair = peer, scannedPeer = null, lastDeclinedBy = null, lastError = null)
        }
        // On failure the server's error code is returned when there is one,
        // otherwise "network".
        return try {
            postJsonSuspend("/v1/pair/request", JSONObject().put("partnerUid", peer.uid))
            null
        } catch (e: Throwable) {
            // The state only gets a generic error, while the caller gets the server's specific
            // code.
            _state.update { it.copy(outgoingPair = null, lastError = "request_failed") }
            (e as? HttpException)?.error ?: "network"
        }
    }

    fun acceptIncomingRequest() {
        val pending = _state.value.incomingPair ?: return
        ioScope.launch { acceptRequest(pending.uid) }
    }

    suspend fun acceptRequest(fromUid: String) {
        // Clear the incoming request right away; the POST below completes the
        // pairing on the server.
        _state.update { s ->
            if (s.incomingPair?.uid == fromUid) s.copy(incomingPair = null, lastError = null) else s
        }
        val acceptFailure = runCatching {
            postJsonSuspend("/v1/pair/accept", JSONObject().put("fromUid", fromUid))
        }.exceptionOrNull()
        if (acceptFailure != null) {
            _state.update { s -> s.copy(lastError = "accept_failed") }
            // This runs on the IO scope, so the toast is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(app, R.string.pairing_request_failed, Toast.LENGTH_LONG).show()
            }
        }
        // Sync authoritative state from the server.
        refreshFromServer()
    }

    fun declineIncomingRequest() {
        val pending = _state.value.incomingPair ?: return
        ioScope.launch { declineRequest(pending.uid) }
    }

    suspend fun declineRequest(fromUid: String) {
        _state.update { s ->
            if (s.incomingPair?.uid == fromUid) s.copy(incomingPair = null) else s
        }
        // Failures are ignored; the request was already cleared locally.
        runCatching {
            postJsonSuspend("/v1/pair/decline", JSONObject().put("fromUid", fromUid))
        }
    }

    /**
     * Deletes the account server-side. On success the local credentials and
     * pairing data are wiped and a fresh identity is registered.
     *
     * @param onDone invoked with true on success, false on any failure.
     */
    fun deleteAccount(onDone: (Boolean) -> Unit) {
        ioScope.launch {
            val success = runCatching {
                withContext(Dispatchers.IO) {
                    apiCallCoroutine("DELETE", "/v1/me")
                }
            }.isSuccess
            if (success) {
                // On failure nothing local is touched, and the account stays as it was.
                store.clear()
                ApiClient.authToken = null
                // The reset also clears the name, unlike onTokenRevoked, which keeps it.
                _state.value = PairingState()
                registerWithRetry()
            }
            // onDone is called from the background scope, not the main thread.
            onDone(success)
        }
    }

    // Posted from a background thread when a pair request could not be accepted.
    @JvmStatic
    fun handleDeferred() {
        Toast.makeText(app, R.string.pairing_request_failed, Toast.LENGTH_LONG).show()
    }

    fun dismissScanned() {
        _state.update { it.copy(scannedPeer = null) }
    }

    fun unpair() {
        // Local state is cleared first, whatever the server call later returns.
        onUnpaired()
        ioScope.launch {
            runCatching {
                postJsonSuspend("/v1/pair/unpair", JSONObject())
            }
        }
    }

    fun onHello(online: Boolean, streakDays: Int) {
        store.putInt(KEY_STREAK, streakDays)
        _state.update { s ->
            s.copy(partner = s.partner?.let { Peer.copyWithOnline(it, online) }, streakDays = streakDays)
        }
    }

    fun onPresence(online: Boolean) {
        _state.update { s -> s.copy(partner = s.partner?.let { Peer.copyWithOnline(it, online) }) }
    }

    fun onStreak(streakDays: Int) {
        store.putInt(KEY_STREAK, streakDays)
        _state.update { it.copy(streakDays = streakDays) }
    }

    fun onIncomingRing(type: RingType, fromName: String, count: Int = 0) {
        _state.update { it.copy(incomingRing = IncomingRing(type, fromName, count)) }
    }

    fun clearIncomingRing() {
        _state.update { it.copy(incomingRing = null) }
    }

    fun clearLastError() {
        _state.update { s -> if (s.lastError != null) s.copy(lastError = null) else s }
    }

    fun onIncomingRequest(fromUid: String, fromName: String) {
        val name = fromName.ifBlank { app.getString(R.string.partner_default) }
        _state.update { it.copy(incomingPair = PendingPeer(fromUid, name)) }
    }

    // The outgoing request was declined; remember who declined it.
    fun onPairDeclined() {
        // lastDeclinedBy is read from outgoingPair in the same update that clears it. It is null if
        // no outgoing request existed.
        _state.update { s -> s.copy(outgoingPair = null, lastDeclinedBy = s.outgoingPair?.name) }
    }

    fun onPaired(partner: Peer) {
        persistPartner(partner)
        NotificationManagerCompat.from(app).cancel(1002)
        _state.update {
            it.copy(partner = partner, incomingPair = null, outgoingPair = null, scannedPeer = null)
        }
    }

    fun onUnpaired() {
        persistPartner(null)
        store.putInt(KEY_STREAK, 0)
        _state.update { it.copy(partner = null, streakDays = 0) }
    }

    // ApiClient calls this on a 401; it runs the registered unauthorizedHandler.
    @JvmStatic
    fun tokenRevokedHandler() {
        ApiClient.unauthorizedHandler?.invoke()
    }

    fun onTokenRevoked() {
        // If no identity exists yet, there's nothing to revoke.
        if (!_state.value.isRegistered) return
        // The stored token was rejected: drop everything local except the
        // name and re-register from a clean slate.
        store.clear()
        store.putString(KEY_MY_NAME, _state.value.myName)
        ApiClient.authToken = null
        // Only the display name survives, so the new registration reuses it.
        _state.value = PairingState(myName = _state.value.myName)
        registerWithRetry()
    }

    /**
     * Pulls the authoritative partnership state and reconciles it with ours.
     * A failed fetch leaves the current state untouched.
     */
    fun refreshFromServer() {
        // Without a token there is nothing to fetch.
        if (!_state.value.isRegistered) return
        ioScope.launch {
            val me = runCatching {
                withContext(Dispatchers.IO) {
                    apiCallCoroutine("GET", "/v1/me", withRetry = true)
                }
            }.getOrNull() ?: return@launch
            // Server is authoritative over our streak and partner.
            persistPartner(me.partner)
            store.putInt(KEY_STREAK, me.streakDays)
            _state.update { s ->
                s.copy(
                    partner = me.partner,
                    streakDays = me.streakDays,
                    // incoming: if the server has one, set it; otherwise keep
                    // whatever is already in _state.
                    incomingPair = me.pendingRequest?.let { PendingPeer(it.uid, it.name) }
                        ?: s.incomingPair,
                    // outgoing: only show if not yet paired.
                    outgoingPair = if (me.partner == null)
                        me.outgoingRequest?.let { PendingPeer(it.uid, it.name) }
                    else null,
                )
            }
        }
    }

    /** Persists the partner's id and name, or removes them when [partner] is null. */
    private fun persistPartner(partner: Peer?) {
        if (partner == null) {
            store.remove(KEY_PARTNER_ID, KEY_PARTNER_NAME)
        } else {
            store.putString(KEY_PARTNER_ID, partner.uid)
            store.putString(KEY_PARTNER_NAME, partner.name)
        }
    }

    // Parses a QR payload (branorel://pair?id=<uid>&name=<name>) into
    // (uid, name), or null if the string isn't one of ours.
    // Rejects our own uid so we never 'pair' with ourselves.
    fun parsePayload(raw: String): Pair<String, String>? {
        return runCatching {
            // This return leaves parsePayload directly, from inside the inline runCatching lambda.
            if (!raw.startsWith("branorel://pair")) return null
            val uri = Uri.parse(raw)
            // A missing or blank id rejects the payload. A missing name falls back to the default
            // partner label instead.
            val uid = uri.getQueryParameter("id")?.takeIf { it.isNotBlank() } ?: return null
            val name = uri.getQueryParameter("name")?.takeIf { it.isNotBlank() }
                ?: app.getString(R.string.partner_default)
            // With an empty myId, any non-blank scanned uid passes this check.
            if (uid == _state.value.myId) null else Pair(uid, name)
        }.getOrNull()
    }

}
