/*
 * Object exposed to the page's JavaScript. onTap runs on a WebView bridge thread, not the main
 * thread, so it posts a TapRunnable that carries tapState onto the WebView's UI thread.
 */
package app.home;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.home.TapRunnable;

import androidx.compose.runtime.MutableState;

public final class TapBridge {

    public final MutableState tapState;

    public final WebView webView;

    public TapBridge(WebView webView, MutableState tapState) {
        this.webView = webView;
        this.tapState = tapState;
    }

    @JavascriptInterface
    public final void onTap() {
        this.webView.post(new TapRunnable(20, this.tapState));
    }
}
