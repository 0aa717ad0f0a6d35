package com.branorel.app;

import app.handlers.a_2;

import a3.k;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.t0_2;

import app.pairing.c_2;

import c.f0_2;
import c.l_2;
import c.n_2;
import c.o_2;
import c.p_2;
import c.q_2;
import c.r_2;
import c.s_2;
import c.t_2;
import c.u_2;

import com.branorel.app.data.PairingStore;

import app.backhandler.j_2;

import d0.i_2;

import h4.f1_2;

import s0.e_2;

import t5.b_2;

/**
 * Entry activity. Links with the "branorel" scheme are handled both at launch and when an
 * already running instance receives a new intent.
 */
public final class MainActivity extends l_2 {
    @Override
    public final void onCreate(Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        // Install the splash screen
        (sdk >= 31 ? new b_2(this) : new e_2(this)).H();
        int lightScrim = p_2.a;
        int darkScrim = p_2.b;
        a_2 statusDarkMode = new a_2(4);
        f0_2 statusBarStyle = new f0_2(0, 0, statusDarkMode);
        a_2 navigationDarkMode = new a_2(4);
        f0_2 navigationBarStyle = new f0_2(lightScrim, darkScrim, navigationDarkMode);
        // Edge-to-edge: pick the implementation for this API level once and cache it
        View decor = getWindow().getDecorView();
        // The edge-to-edge implementation is picked from the API level once per process and kept
        // in p_2.c, so later activities reuse it.
        q_2 impl = p_2.c;
        if (impl == null) {
            if (sdk >= 35) {
                impl = new u_2();
            } else if (sdk >= 30) {
                impl = new t_2();
            } else if (sdk >= 29) {
                impl = new s_2();
            } else if (sdk >= 28) {
                impl = new r_2();
            } else {
                impl = new q_2();
            }
            p_2.c = impl;
        }
        n_2 applyStyles = new n_2(impl, statusBarStyle, navigationBarStyle, this, decor, 0);
        ViewGroup group = (ViewGroup) decor;
        int index = 0;
        // Looks through the decor's children for one tagged with a q_2. The hidden marker is added
        // only when none is found, so recreating the activity does not stack markers.
        while (true) {
            if (index >= group.getChildCount()) {
                // No marker view yet: add a hidden one carrying the styles
                Context context = group.getContext();
                View marker = new o_2(applyStyles, context);
                marker.setTag(impl);
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                group.addView(marker);
                break;
            }
            int next = index + 1;
            View child = group.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof q_2) {
                break;
            }
            index = next;
        }
        // Styles are applied and the window is configured before super.onCreate runs.
        applyStyles.run();
        Window window = getWindow();
        impl.a(window);
        super.onCreate(bundle);
        // This covers the launch intent. onNewIntent covers intents delivered to an existing
        // instance.
        handleIntent(getIntent());
        ViewGroup.LayoutParams layoutParams = j_2.a;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        f1_2 existing = childAt instanceof f1_2 ? (f1_2) childAt : null;
        k content = c_2.c;
        // A compose view already in the content frame is reused rather than adding a second one.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        f1_2 composeView = new f1_2(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = getWindow().getDecorView();
        // Each tree owner is attached to the decor only if none is set yet, and this happens
        // before setContentView.
        if (t0_2.c(decorView) == null) {
            t0_2.g(decorView, this);
        }
        if (t0_2.d(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (i_2.o(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, j_2.a);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Returns quietly for a null intent, missing data or any other scheme. The scheme check is
     * case-sensitive. The full URI string is passed to the pairing store.
     */
    public static void handleIntent(Intent intent) {
        Uri data;
        if (intent == null || (data = intent.getData()) == null || !"branorel".equals(data.getScheme())) {
            return;
        }
        PairingStore pairingStore = PairingStore.INSTANCE;
        String uri = data.toString();
        pairingStore.onScanned(uri);
    }
}
