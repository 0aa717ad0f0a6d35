/*
 * Converts between Compose Color and its 64 packed bits held as a Long, so Java callers can keep
 * colours as plain longs and rebuild them when needed.
 */
package colors

import androidx.compose.ui.graphics.Color

/** Color members whose JVM names are mangled; colours travel as packed longs. */
object PackedColors {
    @JvmField val White: Long = Color.White.value.toLong()
    @JvmStatic @JvmName("toColor") fun toColor(color: Long): Color? = Color(color.toULong())
    /**
     * Example: withAlpha(Black, 0.5f) unpacks black, sets half alpha and packs the result again.
     */
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()
}
