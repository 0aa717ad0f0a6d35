package n3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

// ui-graphics' AndroidPaint: its value-class setters have mangled JVM names and its fields (internalPaint a, blend mode b,
// shader d) are private. The members d.b_2 calls, on the real paint; ints are the value classes' codes (Stroke 1,
// SrcOver 3, Butt 0, Miter 0, Low 1), the only ones d.b_2 sets.
class g_2(@JvmField val paint: Paint) {
    @JvmField val a: android.graphics.Paint = paint.asFrameworkPaint()
    @JvmField var b: Int = 3
    @JvmField var d: android.graphics.Shader? = null
    fun l(style: Int) { paint.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill }
    fun f(shader: android.graphics.Shader?) { d = shader; paint.shader = shader }
    fun d(blend: Int) { b = blend; paint.blendMode = BlendMode.SrcOver }
    fun k(width: Float) { paint.strokeWidth = width }
    fun a(): Int = if (paint.strokeCap == StrokeCap.Butt) 0 else -1
    fun i(cap: Int) { paint.strokeCap = StrokeCap.Butt }
    fun b(): Int = if (paint.strokeJoin == StrokeJoin.Miter) 0 else -1
    fun j(join: Int) { paint.strokeJoin = StrokeJoin.Miter }
    fun g(quality: Int) { paint.filterQuality = FilterQuality.Low }

    companion object {
        // Brush.applyTo(size, paint, alpha) is mangled (Size).
        @JvmStatic fun applyTo(brush: Brush, alpha: Float, size: Long, paint: g_2) = brush.applyTo(Size(size), paint.paint, alpha)
    }
}
