/*
 * A Runnable that invalidates every descendant of the given compose view when it runs; the kind is
 * stored but run ignores it.
 */
package platform;

import androidx.compose.ui.platform.AndroidComposeView;

/** AndroidComposeView's posted redraw after a system-property change (kinds 2 and 3). */
public final class InvalidateDescendants implements Runnable {
    public final AndroidComposeView view;
    public final int kind;

    public InvalidateDescendants(AndroidComposeView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.invalidateDescendants();
    }
}
