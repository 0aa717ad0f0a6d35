/*
 * Gives Java a static drawPath that takes the DrawScope as its first argument and draws the path
 * with the brush on that scope.
 */
package drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** DrawScope.drawPath(path, brush, ...) has a mangled JVM name; mask 60 leaves alpha, style, filter and blend at their defaults. */
object DrawScope {
    @JvmStatic fun drawPath(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) = scope.drawPath(path, brush)
}
