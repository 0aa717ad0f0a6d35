package k2

/** Private members of androidx.compose.foundation.text.selection.SelectionMagnifierKt. */
object l0_2 {
    @JvmStatic val a: Any get() = Class.forName("androidx.compose.foundation.text.selection.SelectionMagnifierKt").getDeclaredField("UnspecifiedAnimationVector2D").apply { isAccessible = true }.get(null)
}
