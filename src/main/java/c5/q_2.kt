package c5

import androidx.compose.ui.text.style.TextIndent

/** TextIndent getters that Java can't call (TextUnit is a value class); the values come boxed. */
object q_2 {
    @JvmStatic fun a(indent: TextIndent): Any = indent.firstLine
    @JvmStatic fun b(indent: TextIndent): Any = indent.restLine
}
