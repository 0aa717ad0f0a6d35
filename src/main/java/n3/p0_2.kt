package n3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Solid colour brush, whose constructor Java can't call. */
object p0_2 {
    @JvmStatic fun a(color: Long): Brush = SolidColor(Color(color.toULong()))
}
