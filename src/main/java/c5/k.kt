package c5

import androidx.compose.ui.text.style.TextAlign

/** Boxed TextAlign values, which Java can't make. */
object k {
    @JvmStatic fun a(align: Int): Any = TextAlign.valueOf(align)
}
