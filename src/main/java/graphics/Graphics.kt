/*
 * Drawing helpers that take packed values: drawOutline turns the colour long back into a Color and
 * draws the outline in the given scope, and OutlineShape is a single-method interface that builds
 * an outline from a packed size, a layout direction and a cache scope.
 */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import cache.CacheDrawScope

/** drawOutline(outline, color) has a mangled JVM name (Color); the colour comes as a packed long. */
object Outline {
    @JvmStatic fun drawOutline(scope: DrawScope, outline: androidx.compose.ui.graphics.Outline, color: Long) = scope.drawOutline(outline, Color(color.toULong()))
}

// ui-graphics' Shape.createOutline has a mangled JVM name (Size): bare declaration of the shape DispatchFunction case 17 uses.
fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: CacheDrawScope): androidx.compose.ui.graphics.Outline
}
