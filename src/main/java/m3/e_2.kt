package m3

import androidx.compose.ui.geometry.Size

/** Size members whose JVM names are mangled. */
object e_2 {
    @JvmStatic fun b(size: Long): Float = Size(size).minDimension
}
