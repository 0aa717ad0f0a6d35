/*
 * Static helpers so Java can read a DrawScope's size and draw a circle with a brush, passing size
 * and centre as packed longs.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** DrawScope members whose JVM names are mangled. */
object DrawScopes {
    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue
    /**
     * center is a packed Offset: the x float bits in the high 32, the y bits in the low 32.
     */
    @JvmStatic fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, style: DrawStyle) = scope.drawCircle(brush, radius, Offset(center), style = style)
}
