package n3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas

// ui-graphics' Canvas.drawLine(Offset, Offset, Paint) is mangled: the member d.b_2 calls, on the real canvas.
class q_2(@JvmField val canvas: Canvas) {
    fun c(start: Long, end: Long, paint: g_2) = canvas.drawLine(Offset(start), Offset(end), paint.paint)
}
