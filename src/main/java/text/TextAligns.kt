/*
 * Builds a boxed TextAlign from an int code through TextAlign.valueOf.
 */
package text

import androidx.compose.ui.text.style.TextAlign

/** Boxed TextAlign values, which Java can't make. */
object TextAligns {
    @JvmStatic fun of(align: Int): Any = TextAlign.valueOf(align)
}
