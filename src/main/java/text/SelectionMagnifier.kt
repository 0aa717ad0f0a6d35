/*
 * Reads the unspecified two-dimensional animation vector by reflection, looking up and unlocking
 * the static field again on every access.
 */
package text

/** Private members of androidx.compose.foundation.text.selection.SelectionMagnifierKt. */
object SelectionMagnifier {
    @JvmStatic val UnspecifiedAnimationVector2D: Any get() = Class.forName("androidx.compose.foundation.text.selection.SelectionMagnifierKt").getDeclaredField("UnspecifiedAnimationVector2D").apply { isAccessible = true }.get(null)
}
