package k5

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Vertical gradient brush, whose JVM name Java can't call. */
object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun m(colors: List<*>): Brush = Brush.verticalGradient(colors as List<Color>)
}
