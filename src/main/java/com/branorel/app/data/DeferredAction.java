/*
 * Runs one of a few deferred jobs, chosen by the kind value set at construction. Kind 0 calls
 * PairingStore.handleDeferred, kind 1 pushes the current layout-bounds setting to every registered
 * AndroidComposeView, and any other kind returns at once. The two constructors that take a source
 * set kind 3 or 2 and keep neither argument, so those instances do nothing when run.
 */
package com.branorel.app.data;

import android.os.Build;

import platform.InvalidateDescendants;
import platform.AndroidComposeViews;

import androidx.collection.MutableObjectList;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Set;
import tasks.DeferredFlagsSource;
import tasks.DeferredTargetsSource;

public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    private final void noOp() {
    }

    private final void skip() {
    }

    private final void idle() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PairingStore.handleDeferred();
                return;
            case 1:
                MutableObjectList views = AndroidComposeViews.composeViews;
                // Walks the shared view list while holding its lock. Only the first _size slots of the
                // backing array are live.
                synchronized (views) {
                    // Before API R, each view's showLayoutBounds is reset from
                    // isShowingLayoutBounds and the view is redrawn only if the value changed, for
                    // example from false to true. From R on, every view is redrawn without that
                    // check.
                    int sdk = Build.VERSION.SDK_INT;
                    int index = 0;
                    if (sdk < Build.VERSION_CODES.R) {
                        Object[] items = views.content;
                        int size = views._size;
                        while (index < size) {
                            AndroidComposeView view = (AndroidComposeView) items[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            view.setShowLayoutBounds(AndroidComposeViews.isShowingLayoutBounds());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                // The invalidation is posted, so it runs later from the view's
                                // message queue rather than inside this synchronized block.
                                view.post(new InvalidateDescendants(view, 2));
                            }
                            index++;
                        }
                    } else {
                        Object[] items = views.content;
                        int size = views._size;
                        while (index < size) {
                            AndroidComposeView view = (AndroidComposeView) items[index];
                            view.post(new InvalidateDescendants(view, 3));
                            index++;
                        }
                    }
                }
                return;
            default:
                return;
        }
    }

    public DeferredAction(DeferredFlagsSource source, int flags) {
        this.kind = 3;
    }

    public DeferredAction(DeferredTargetsSource source, Set targets) {
        this.kind = 2;
    }
}
