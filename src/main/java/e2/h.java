package e2;

import android.view.ActionMode;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

/** foundation's AndroidTextContextMenuToolbarProvider keeps these private: bare declaration (d.c_2 case 1). */
public final class h {
    public SnapshotStateObserver e;
    public ActionMode h;
}
