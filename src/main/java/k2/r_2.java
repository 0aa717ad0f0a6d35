package k2;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

import androidx.compose.foundation.text.selection.SelectedTextType;

/** Bare declaration of PlatformSelectionBehaviorsImpl's private state: context, selected text type, session. */
public final class r_2 {
    public Context b;
    public SelectedTextType c;
    public TextClassifier f;
}
