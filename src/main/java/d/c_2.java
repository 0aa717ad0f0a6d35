package d;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResult;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry;
import androidx.compose.ui.window.PopupLayout;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import h5.x_2;

import java.util.LinkedHashMap;

import v1.a0_2;
import v1.f0_2;
import v1.t_2;

/**
 * Disposer whose action is picked by a. b is the object it releases.
 */
public final class c_2 implements DisposableEffectResult {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void dispose() {
        switch (this.a) {
            case 0: {
                g.c_2 launcher = (g.c_2) ((ActivityResultLauncherHolder) this.b).getLauncher();
                // Disposing before the launcher is set fails immediately.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                c.k registry = launcher.d;
                String key = launcher.e;
                Bundle pendingResults = registry.g;
                LinkedHashMap parsedResults = registry.f;
                // The request code is freed only when the key is not in registry.d. Otherwise both
                // maps keep it.
                if (!registry.d.contains(key)) {
                    Integer code = (Integer) registry.b.remove(key);
                    if (code != null) {
                        registry.a.remove(code);
                    }
                }
                registry.e.remove(key);
                // Results that arrived but were never delivered are dropped with a warning: parsed
                // ones first, then raw ones saved in the bundle.
                if (parsedResults.containsKey(key)) {
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parsedResults.get(key));
                    parsedResults.remove(key);
                }
                if (pendingResults.containsKey(key)) {
                    Object stored;
                    // On API 34 and later a typed getter is used. Below that, a value of another
                    // type is logged as null.
                    if (Build.VERSION.SDK_INT >= 34) {
                        stored = BundleCompat.getParcelable(pendingResults, key, ActivityResult.class);
                    } else {
                        Class<ActivityResult> resultClass = ActivityResult.class;
                        stored = pendingResults.getParcelable(key);
                        if (!resultClass.isInstance(stored)) {
                            stored = null;
                        }
                    }
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (ActivityResult) stored);
                    pendingResults.remove(key);
                }
                if (registry.c.get(key) != null) {
                    throw new ClassCastException();
                }
                return;
            }
            case 1: {
                e2.h handler = (e2.h) this.b;
                SnapshotStateObserver state = handler.e;
                // The observer stops first (its applyUnsubscribe handle is private: stop() disposes it), then
                // the state is reset. The action mode is then finished and cleared, so a later dispose does not
                // finish it again.
                state.stop();
                state.clear();
                ActionMode actionMode = handler.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                handler.h = null;
                return;
            }
            case 2: {
                TextContextMenuSession value = (TextContextMenuSession) ((g2.c_2) this.b).c.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            }
            case 3:
                ((DisposableSaveableStateRegistry) this.b).dispose();
                return;
            case 4: {
                x_2 dialog = (x_2) this.b;
                dialog.dismiss();
                dialog.Z.disposeComposition();
                return;
            }
            case 5: {
                PopupLayout popup = (PopupLayout) this.b;
                // The popup's owner is detached before the popup is removed from the window
                // manager.
                popup.disposeComposition();
                ViewTreeLifecycleOwner.set(popup, null);
                // PopupLayout keeps its WindowManager private; it is the one of the popup's context.
                ((android.view.WindowManager) popup.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).removeViewImmediate(popup);
                return;
            }
            case 6:
                ((Transition) this.b).onDisposed$animation_core();
                return;
            case 7:
                ((t_2) this.b).d = null;
                return;
            case 8: {
                f0_2 owner = (f0_2) this.b;
                a8.g_2 token = owner.c;
                if (token != null) {
                    // The token is marked false before the owner drops it, so anything still
                    // holding the token sees it as inactive.
                    token.a = false;
                }
                owner.c = null;
                return;
            }
            case 9:
                ((a0_2) this.b).f = true;
                return;
            default:
                ((androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.b).hideSelectionToolbar$foundation();
                return;
        }
    }
}
