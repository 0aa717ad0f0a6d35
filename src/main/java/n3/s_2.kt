package n3

import androidx.compose.ui.graphics.Color

/** Color members whose JVM names are mangled; colours travel as packed longs. */
object s_2 {
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmStatic @JvmName("a") fun a(color: Long): Color? = Color(color.toULong())
    @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
