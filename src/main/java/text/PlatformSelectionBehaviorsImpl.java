/*
 * Holds selection behaviour state in three public mutable fields, so the context, the selected
 * text type and the text classifier can each be read or replaced directly.
 */
package text;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

/** Bare declaration of PlatformSelectionBehaviorsImpl's private state: context, selected text type, classifier session. */
public final class PlatformSelectionBehaviorsImpl {
    public Context context;
    public SelectedTextType selectedTextType;
    public TextClassifier textClassifier;
}
