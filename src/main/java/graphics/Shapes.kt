/*
 * Builds a shape with the same rounded radius on every corner, the float read as dp.
 */
package graphics

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(Dp), whose JVM name Java can't call. */
object Shapes {
    @JvmStatic fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
