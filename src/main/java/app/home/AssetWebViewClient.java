/*
 * Serves bundled asset files to a WebView and handles renderer crashes and navigation for it.
 * shouldInterceptRequest checks the loader's matchers in list order, and the first one whose
 * authority and path prefix fit an https URL answers with a streamed asset; any other request gets
 * null, so the WebView loads it normally. onRenderProcessGone clears the shared webViewState and
 * increments recreateCount, two Compose states supplied by whoever builds this client.
 * shouldOverrideUrlLoading returns true for every navigation, so the page never moves to another
 * URL.
 */
package app.home;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import webkit.AssetHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import webkit.AssetsPathHandler;
import webkit.PathMatcher;
import webkit.WebViewAssetLoader;

public final class AssetWebViewClient extends WebViewClient {
    public final WebViewAssetLoader loader;

    public final MutableIntState recreateCount;

    public final MutableState webViewState;

    public AssetWebViewClient(WebViewAssetLoader loader, MutableState webViewState, MutableIntState recreateCount) {
        this.recreateCount = recreateCount;
        this.loader = loader;
        this.webViewState = webViewState;
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Log.w("BellStage", "processus de rendu WebView disparu : didCrash=" + detail.didCrash() + " rendererPriorityAtExit=" + detail.rendererPriorityAtExit() + " → WebView recréée");
        MutableState webViewState = this.webViewState;
        // Only a crash of the WebView still held in the state resets it. A report for a view that
        // was already replaced leaves both states alone, so recreateCount is not incremented
        // twice.
        if (webViewState.getValue() == webView) {
            webViewState.setValue(null);
            MutableIntState recreateCount = this.recreateCount;
            recreateCount.setIntValue(recreateCount.getIntValue() + 1);
        }
        // Returning true tells the framework the app handled the loss, so the app process is not
        // killed. The crashed WebView must not be used again after this.
        return true;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        ArrayList matchers = this.loader.matchers;
        int size = matchers.size();
        int i = 0;
        // The first matcher that fits wins, and later matchers are never tried for that URL.
        while (i < size) {
            PathMatcher matcher = (PathMatcher) matchers.get(i);
            i++;
            String path = matcher.path;
            AssetsPathHandler assetPathHandler;
            // Matches only https URLs whose authority equals the handler's authority and whose path
            // starts with its prefix.
            if (url.getScheme().equals("http") || (!url.getScheme().equals("http") && !url.getScheme().equals("https")) || !url.getAuthority().equals(matcher.authority) || !url.getPath().startsWith(path)) {
                assetPathHandler = null;
            } else {
                assetPathHandler = matcher.handler;
            }
            if (assetPathHandler == null) {
                continue;
            }
            // replaceFirst treats path as a regular expression and removes its first match. With
            // prefix "/assets/" and URL path "/assets/www/index.html", assetPath becomes
            // "www/index.html".
            String assetPath = url.getPath().replaceFirst(path, "");
            try {
                AssetHelper assetSource = assetPathHandler.assetHelper;
                String fileName = assetPath;
                // AssetManager names are relative, so a leading slash is dropped. The length check
                // leaves a lone "/" untouched.
                if (fileName.length() > 1 && fileName.charAt(0) == '/') {
                    fileName = fileName.substring(1);
                }
                InputStream inputStream = assetSource.context.getAssets().open(fileName, AssetManager.ACCESS_STREAMING);
                // .svgz assets are gzip-compressed, so they are inflated while streaming and the
                // WebView receives plain SVG. The MIME type is still guessed from assetPath.
                if (fileName.endsWith(".svgz")) {
                    inputStream = new GZIPInputStream(inputStream);
                }
                return new WebResourceResponse(AssetHelper.guessMimeType(assetPath), null, 200, "OK", WebViewAssetLoader.responseHeaders, inputStream);
            } catch (IOException e) {
                Log.e("WebViewAssetLoader", "Error opening asset path: " + assetPath, e);
                // On a failed open, a response with null MIME type, encoding and data is returned
                // instead of null. The request is therefore not passed on to the network.
                return new WebResourceResponse(null, null, null);
            }
        }
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Every navigation request is cancelled.
        return true;
    }
}
