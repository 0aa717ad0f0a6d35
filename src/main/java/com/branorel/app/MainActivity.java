/*
 * Starts the app's screen: installs the splash screen, turns on edge-to-edge drawing with its own
 * bar styles, passes any link in the launch intent to PairingStore, and then composes the content
 * held in PairingScreen.pairingContent4. If the content frame already holds a ComposeView, only
 * its content is replaced. Otherwise a new ComposeView is made, and the decor view gets lifecycle,
 * view-model-store and saved-state owners before the view is attached. Later intents go through
 * the same handleIntent via onNewIntent.
 */
package com.branorel.app;

import app.handlers.DispatchLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import app.pairing.PairingScreen;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.branorel.app.data.PairingStore;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.core.splashscreen.SplashScreen;

/**
 * Entry activity. Links with the "branorel" scheme are handled both at launch and when an
 * already running instance receives a new intent.
 */
public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Install the splash screen
        SplashScreen.installSplashScreen(this);
        // Only the navigation bar uses the default scrims. The status bar passes 0 for both, so
        // its background is fully transparent in light and dark mode.
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        int darkScrim = EdgeToEdge.getDefaultDarkScrim();
        // Each bar gets its own DispatchLambda of kind 4 as the dark-mode test that
        // SystemBarStyle.auto calls to choose between its light and dark scrim.
        DispatchLambda statusDarkMode = new DispatchLambda(4);
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, (Function1) statusDarkMode);
        DispatchLambda navigationDarkMode = new DispatchLambda(4);
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim, (Function1) navigationDarkMode);
        // Edge-to-edge: the library picks its implementation for this API level once per process,
        // adds a hidden marker view to the decor only when none is there (so recreating the
        // activity does not stack markers), applies the styles and configures the window, all
        // before super.onCreate runs.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        super.onCreate(savedInstanceState);
        // The link reaches PairingStore before any content is set, so the store already holds it
        // when the screen first composes.
        handleIntent(getIntent());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // If the content frame is empty, getChildAt returns null, the instanceof test fails, and
        // the new-view path below runs.
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = firstChild instanceof ComposeView ? (ComposeView) firstChild : null;
        ComposableLambdaImpl content = PairingScreen.pairingContent4;
        // For a reused view, the content is swapped and the method returns, skipping the owner
        // tags and setContentView.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent((Function2) content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent((Function2) content);
        View decorView = getWindow().getDecorView();
        // Compose looks up these three owners from the view tree. Each is set to this activity
        // only when missing, so an owner already on the decor is kept.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, this);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, layoutParams);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent still returns the launch intent after this.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public static void handleIntent(Intent intent) {
        Uri data;
        // Null intents, intents without data and every other scheme are ignored. The scheme check
        // is exact and case-sensitive, so "BRANOREL" does not match.
        if (intent == null || (data = intent.getData()) == null || !"branorel".equals(data.getScheme())) {
            return;
        }
        PairingStore pairingStore = PairingStore.INSTANCE;
        String uri = data.toString();
        pairingStore.onScanned(uri);
    }
}
