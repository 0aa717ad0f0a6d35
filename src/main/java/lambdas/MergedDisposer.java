/*
 * Single disposal result whose kind picks what to release in target. Kind 0 undoes
 * MergedCallback's kind 0 registration: it frees the request code unless the key was launched,
 * drops the callback and discards undelivered results with a warning. Each other kind shuts down
 * one object: context-menu state, a saveable state registry, a dialog or popup, a transition,
 * cached lazy content, a prefetch handle, a pinned item, or, for any unmatched kind, the selection
 * toolbar.
 */
package lambdas;

import activity.ActivityResultRegistry;
import activity.ActivityResultRegistryLauncher;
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

import window.DialogWrapper;

import java.util.LinkedHashMap;

import lazy.LazyLayoutPinnableItem;
import lazy.LazyLayoutPrefetchState;
import lazy.CachedItemContent;
import lazy.PrefetchHandleProvider;
import text.AndroidTextContextMenuToolbarProvider;
import text.BasicTextContextMenuProvider;

/**
 * Disposer whose action is picked by kind. target is the object it releases.
 */
public final class MergedDisposer implements DisposableEffectResult {
    /**
     * Picks the branch: 0 to 9 are separate cases, and any other value hides the selection
     * toolbar.
     */
    public final int kind;
    /**
     * Cast inside each branch, so a non-null target of the wrong type fails with
     * ClassCastException only when dispose runs.
     */
    public final Object target;

    public MergedDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // target is the holder that MergedCallback case 0 filled with the launcher, which
                // carries the registry and key.
                ActivityResultRegistryLauncher launcher = (ActivityResultRegistryLauncher) ((ActivityResultLauncherHolder) this.target).getLauncher();
                // Disposing before the launcher is set fails immediately.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                ActivityResultRegistry registry = launcher.registry;
                String key = launcher.key;
                Bundle pendingResults = registry.pendingResults;
                LinkedHashMap parsedResults = registry.parsedPendingResults;
                // The request code is freed only when the key is not in registry.launchedKeys. Otherwise both
                // maps keep it.
                if (!registry.launchedKeys.contains(key)) {
                    // The code is removed from keyToRc first and then used to remove the inverse
                    // entry in rcToKey; a key without a code removes nothing.
                    Integer code = (Integer) registry.keyToRc.remove(key);
                    if (code != null) {
                        registry.rcToKey.remove(code);
                    }
                }
                // The callback entry is removed in every case, even when a launched key keeps its
                // code.
                registry.keyToCallback.remove(key);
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        stored = BundleCompat.getParcelable(pendingResults, key, ActivityResult.class);
                    } else {
                        Class<ActivityResult> resultClass = ActivityResult.class;
                        stored = pendingResults.getParcelable(key);
                        if (!resultClass.isInstance(stored)) {
                            stored = null;
                        }
                    }
                    // A raw value of the wrong type is still logged, as null, and still removed
                    // from the bundle.
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (ActivityResult) stored);
                    pendingResults.remove(key);
                }
                if (registry.keyToLifecycleContainers.get(key) != null) {
                    throw new ClassCastException();
                }
                return;
            }
            case 1: {
                AndroidTextContextMenuToolbarProvider handler = (AndroidTextContextMenuToolbarProvider) this.target;
                SnapshotStateObserver state = handler.snapshotStateObserver;
                // The observer stops first (its applyUnsubscribe handle is private: stop() disposes it), then
                // the state is reset. The action mode is then finished and cleared, so a later dispose does not
                // finish it again.
                state.stop();
                state.clear();
                ActionMode actionMode = handler.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                handler.actionMode = null;
                return;
            }
            case 2: {
                // Only a non-null current session is closed; if none is open, disposal does
                // nothing.
                TextContextMenuSession value = (TextContextMenuSession) ((BasicTextContextMenuProvider) this.target).sessionState.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            }
            // Kind 3 disposes the saveable state registry held in target.
            case 3:
                ((DisposableSaveableStateRegistry) this.target).dispose();
                return;
            case 4: {
                DialogWrapper dialog = (DialogWrapper) this.target;
                // The dialog is dismissed before the composition of its layout is disposed.
                dialog.dismiss();
                dialog.dialogLayout.disposeComposition();
                return;
            }
            case 5: {
                PopupLayout popup = (PopupLayout) this.target;
                // The popup's owner is detached before the popup is removed from the window
                // manager.
                popup.disposeComposition();
                ViewTreeLifecycleOwner.set(popup, null);
                // PopupLayout keeps its WindowManager private; it is the one of the popup's context.
                ((android.view.WindowManager) popup.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).removeViewImmediate(popup);
                return;
            }
            // Kind 6 tells the transition that it has been disposed.
            case 6:
                ((Transition) this.target).onDisposed$animation_core();
                return;
            // Kind 7 clears the cached content, so this item no longer holds it.
            case 7:
                ((CachedItemContent) this.target)._content = null;
                return;
            case 8: {
                LazyLayoutPrefetchState owner = (LazyLayoutPrefetchState) this.target;
                PrefetchHandleProvider token = owner.prefetchHandleProvider;
                if (token != null) {
                    // The token is marked false before the owner drops it, so anything still
                    // holding the token sees it as inactive.
                    token.isActive = false;
                }
                // Once deactivated, the token is dropped, and the owner is left without a handle
                // provider.
                owner.prefetchHandleProvider = null;
                return;
            }
            // Kind 9 marks the pinnable item disposed; nothing here clears the flag again.
            case 9:
                ((LazyLayoutPinnableItem) this.target).isDisposed = true;
                return;
            // Every kind not matched above, not only 10, ends here.
            default:
                ((androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.target).hideSelectionToolbar$foundation();
                return;
        }
    }
}
