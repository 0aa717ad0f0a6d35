/*
 * Keeps the composable calling shape (a selection manager, a show flag, the Composer and a changed
 * mask) so that callers compile against it unchanged.
 */
package text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

/**
 * foundation's CoreTextFieldKt.SelectionToolbarAndHandles, private in the library: bare declaration,
 * no job shows a text selection toolbar through this copy.
 */
public final class CoreTextField {
    public static void SelectionToolbarAndHandles(TextFieldSelectionManager manager, boolean show, Composer composer, int changed) {
    }
}
