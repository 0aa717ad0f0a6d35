package app.home;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.e0_2;

import p2.v0_2;

public final class TapBridge {

    public final v0_2 tapState;

    public final WebView webView;

    public TapBridge(WebView webView, v0_2 statusHolder) {
        this.webView = webView;
        this.tapState = statusHolder;
    }

    @JavascriptInterface
    public final void onTap() {
        // JavaScript interface calls arrive off the UI thread, so the update is posted to the
        // view's thread.
        this.webView.post(new e0_2(20, this.tapState));
    }
}
