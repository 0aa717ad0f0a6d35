/*
 * Static factories that build gradient and solid brushes from packed offsets and colours,
 * unpacking each long into its value class before calling the Compose factory.
 */
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Brushes whose factories and constructors Java can't call (value-class parameters, synthetic constructors). */
object Brushes {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors as List<Color>)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun linearGradient(colors: List<*>, start: Long, end: Long): Brush = Brush.linearGradient(colors as List<Color>, Offset(start), Offset(end))

    @JvmStatic fun radialGradient(colors: List<Color>, center: Long, radius: Float): Brush = Brush.radialGradient(colors, Offset(center), radius)

    /**
     * The long is reinterpreted bit for bit as the ULong behind Color, so no colour value changes.
     */
    @JvmStatic fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
}
