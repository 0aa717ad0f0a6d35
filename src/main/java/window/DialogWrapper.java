/*
 * An abstract dialog type whose layout view is a public, mutable field, with dismiss left to
 * subclasses.
 */
package window;

import androidx.compose.ui.platform.AbstractComposeView;
import lambdas.MergedDisposer;

/** compose-ui's DialogWrapper is package-private, its DialogLayout a private field: bare declaration (MergedDisposer case 4). */
public abstract class DialogWrapper {
    public AbstractComposeView dialogLayout;

    public abstract void dismiss();
}
