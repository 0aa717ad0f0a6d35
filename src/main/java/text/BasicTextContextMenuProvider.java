/*
 * Holds a context menu provider's session as one public State field that can be replaced.
 */
package text;

import androidx.compose.runtime.State;
import lambdas.MergedDisposer;

/** foundation's BasicTextContextMenuProvider keeps its session state private: bare declaration (MergedDisposer case 2). */
public final class BasicTextContextMenuProvider {
    public State sessionState;
}
