/*
 * Builds fixed keyboard options in Kotlin, where named arguments can reach the constructor.
 */
package text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

/** KeyboardOptions, whose constructor Java can't call: the name field's words, no autocorrect, Done. */
object KeyboardOptionsFactory {
    /**
     * The default mask is ignored: every call returns the same settings, with all other options
     * left at the KeyboardOptions defaults.
     */
    @JvmStatic fun nameFieldOptions(default: Int): KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, autoCorrectEnabled = false, imeAction = ImeAction.Done)
}
