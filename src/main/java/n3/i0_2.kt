package n3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** RadialGradient, whose constructors are synthetic. */
object i0_2 {
    @JvmStatic fun a(colors: List<Color>, center: Long, radius: Float): Brush = Brush.radialGradient(colors, Offset(center), radius)
}
