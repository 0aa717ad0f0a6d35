package app.home

/** One emoji of the burst shown on send: direction in degrees, distance in dp, size in sp. */
data class HeartBurstParticle(
    val id: Long,
    val emoji: String,
    val angle: Float,
    val distance: Float,
    val spin: Float,
    val size: Int,
    val durationMs: Int,
)
