package n3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Linear gradient brush, whose constructor Java can't call. */
object c0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(colors: List<*>, start: Long, end: Long): Brush = Brush.linearGradient(colors as List<Color>, Offset(start), Offset(end))
}
