/*
 * Wrapper around a Compose canvas whose drawLine takes both endpoints as packed offset longs and
 * strokes with the wrapped paint's Compose paint.
 */
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import lambdas.MergedCallback

// ui-graphics' Canvas.drawLine(Offset, Offset, Paint) is mangled: the member MergedCallback calls, on the real canvas.
class AndroidCanvas(@JvmField val canvas: Canvas) {
    fun drawLine(start: Long, end: Long, paint: AndroidPaint) = canvas.drawLine(Offset(start), Offset(end), paint.paint)
}
