/*
 * Describes one received ring; at defaults to the creation time in epoch milliseconds.
 */
package com.branorel.app.data

data class IncomingRing(
    val type: RingType,
    val fromName: String,
    val missedCount: Int,
    val at: Long = System.currentTimeMillis(),
)
