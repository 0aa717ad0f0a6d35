/*
 * Packs a text field value's selection range into one Long.
 */
package text

import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.selection (TextRange, mangled getter) as packed start/end: start high, end low. */
object TextFieldValues {
    /**
     * A selection from 3 to 7 packs to 0x0000000300000007; the mask keeps the sign bits of end out
     * of the start half.
     */
    @JvmStatic fun selection(value: TextFieldValue): Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL)
}
