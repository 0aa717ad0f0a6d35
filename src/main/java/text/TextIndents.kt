/*
 * Returns a text indent's first-line and rest-line sizes as boxed objects that Java can hold.
 */
package text

import androidx.compose.ui.text.style.TextIndent

/** TextIndent getters that Java can't call (TextUnit is a value class); the values come boxed. */
object TextIndents {
    @JvmStatic fun firstLine(indent: TextIndent): Any = indent.firstLine
    @JvmStatic fun restLine(indent: TextIndent): Any = indent.restLine
}
