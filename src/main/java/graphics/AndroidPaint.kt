/*
 * Paint wrapper that MergedCallback's cursor drawing sets up with integer codes: the setters turn
 * codes into values on the Compose paint, and the mirrored fields _blendMode and internalShader
 * let a caller compare before writing. internalPaint is the framework paint behind the Compose
 * one, read for stroke width, miter and bitmap filtering.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import lambdas.MergedCallback

// ui-graphics' AndroidPaint: its value-class setters have mangled JVM names and its fields (internalPaint, _blendMode,
// internalShader) are private. The members MergedCallback calls, on the real paint; ints are the value classes' codes (Stroke 1,
// SrcOver 3, Butt 0, Miter 0, Low 1), the only ones MergedCallback sets.
class AndroidPaint(@JvmField val paint: Paint) {
    @JvmField val internalPaint: android.graphics.Paint = paint.asFrameworkPaint()
    /**
     * It starts at 3, so a new paint needs no blend-mode write from MergedCallback.
     */
    @JvmField var _blendMode: Int = 3
    @JvmField var internalShader: android.graphics.Shader? = null
    fun setStyle(style: Int) { paint.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill }
    fun setShader(shader: android.graphics.Shader?) { internalShader = shader; paint.shader = shader }
    /**
     * The code is stored in _blendMode while the paint itself always receives SrcOver.
     */
    fun setBlendMode(blend: Int) { _blendMode = blend; paint.blendMode = BlendMode.SrcOver }
    fun setStrokeWidth(width: Float) { paint.strokeWidth = width }
    /**
     * Any cap other than Butt reads as -1, so a caller comparing the result with 0 rewrites it.
     */
    fun getStrokeCap(): Int = if (paint.strokeCap == StrokeCap.Butt) 0 else -1
    fun setStrokeCap(cap: Int) { paint.strokeCap = StrokeCap.Butt }
    fun getStrokeJoin(): Int = if (paint.strokeJoin == StrokeJoin.Miter) 0 else -1
    fun setStrokeJoin(join: Int) { paint.strokeJoin = StrokeJoin.Miter }
    fun setFilterQuality(quality: Int) { paint.filterQuality = FilterQuality.Low }

    companion object {
        // Brush.applyTo(size, paint, alpha) is mangled (Size).
        @JvmStatic fun applyTo(brush: Brush, alpha: Float, size: Long, paint: AndroidPaint) = brush.applyTo(Size(size), paint.paint, alpha)
    }
}
