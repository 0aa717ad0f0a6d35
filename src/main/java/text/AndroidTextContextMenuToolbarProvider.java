/*
 * Holds a text context menu toolbar's snapshot state observer and its current action mode as
 * public mutable fields, either of which may be null.
 */
package text;

import android.view.ActionMode;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import lambdas.MergedDisposer;

/** foundation's AndroidTextContextMenuToolbarProvider keeps these private: bare declaration (MergedDisposer case 1). */
public final class AndroidTextContextMenuToolbarProvider {
    public SnapshotStateObserver snapshotStateObserver;
    public ActionMode actionMode;
}
