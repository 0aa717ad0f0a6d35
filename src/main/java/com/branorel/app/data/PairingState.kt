/*
 * Immutable snapshot of this device's pairing. It holds its own id and name, the partner, pending
 * pair entries, an incoming ring and the last error.
 */
package com.branorel.app.data

import app.network.Peer
import java.net.URLEncoder

data class PairingState(
    val myId: String = "",
    val myName: String = "",
    val partner: Peer? = null,
    val streakDays: Int = 0,
    val isRegistered: Boolean = false,
    val incomingPair: PendingPeer? = null,
    val outgoingPair: PendingPeer? = null,
    val scannedPeer: PendingPeer? = null,
    val lastDeclinedBy: String? = null,
    val incomingRing: IncomingRing? = null,
    val lastError: String? = null,
) {
    val isPaired get() = partner != null
    val hasMyName get() = !myName.isBlank()
    /**
     * Uses defaultName when myName is blank, and URL-encodes the name for the query, so "Ann Lee"
     * becomes "Ann+Lee". myId is inserted unencoded.
     */
    fun qrPayload(defaultName: String): String {
        val name = if (myName.isBlank()) defaultName else myName
        val encoded = URLEncoder.encode(name, "UTF-8")
        return "branorel://pair?id=$myId&name=$encoded"
    }
}
