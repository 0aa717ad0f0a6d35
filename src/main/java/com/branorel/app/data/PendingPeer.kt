/*
 * Uid and display name of a peer, as held in PairingState's incoming, outgoing and scanned pair
 * fields.
 */
package com.branorel.app.data

data class PendingPeer(
    val uid: String,
    val name: String,
)
