package d;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import androidx.lifecycle.t0_2;

import c.z_2;

import h4.m1_2;

import h5.r_2;
import h5.x_2;

import java.util.LinkedHashMap;

import l1.z0_2;

import p2.y_2;

import v1.a0_2;
import v1.f0_2;
import v1.t_2;

/**
 * Disposer whose action is picked by a. b is the object it releases.
 */
public final class c_2 implements y_2 {
    public final int a;
    public final Object b;

    public c_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void a() {
        switch (this.a) {
            case 0: {
                g.c_2 launcher = ((a_2) this.b).a;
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
                        stored = r_2.b(key, pendingResults);
                    } else {
                        Class<g.a_2> resultClass = g.a_2.class;
                        stored = pendingResults.getParcelable(key);
                        if (!resultClass.isInstance(stored)) {
                            stored = null;
                        }
                    }
                    Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (g.a_2) stored);
                    pendingResults.remove(key);
                }
                if (registry.c.get(key) != null) {
                    throw new ClassCastException();
                }
                return;
            }
            case 1: {
                e2.h handler = (e2.h) this.b;
                e3.y_2 state = handler.e;
                z_2 callback = state.h_2;
                // The callback runs first, then the state is reset. The action mode is then
                // finished and cleared, so a later dispose does not finish it again.
                if (callback != null) {
                    callback.c();
                }
                state.a();
                ActionMode actionMode = handler.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                handler.h = null;
                return;
            }
            case 2: {
                g2.b_2 value = (g2.b_2) ((g2.c_2) this.b).c.getValue();
                if (value != null) {
                    value.close();
                }
                return;
            }
            case 3:
                ((m1_2) this.b).T.a();
                return;
            case 4: {
                x_2 dialog = (x_2) this.b;
                dialog.dismiss();
                dialog.Z.f();
                return;
            }
            case 5: {
                h5.z_2 popup = (h5.z_2) this.b;
                // The popup's owner is detached before the popup is removed from the window
                // manager.
                popup.f();
                t0_2.g(popup, null);
                popup.k0.removeViewImmediate(popup);
                return;
            }
            case 6:
                ((z0_2) this.b).i();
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
                ((k2.z0_2) this.b).o();
                return;
        }
    }
}
