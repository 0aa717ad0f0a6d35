package m2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 Surface, whose JVM name Java can't call; contentColor, the second elevation and border stay at their defaults. */
object h1_2 {
    private val surface = Class.forName("androidx.compose.material3.SurfaceKt").methods.first { it.name == "Surface-T9BRK9s" }
    @JvmStatic fun a(m: Modifier?, shape: Shape?, color: Long, elevation: Float, content: Function2<*, *, *>, c: Composer, changed: Int, default: Int) { surface.invoke(null, m, shape, color, 0L, elevation, elevation, null, content, c, changed, default) }
}
