/*
 * Holds a list of path matchers per instance, while the response headers are one shared map that
 * is always empty.
 */
package webkit

/**
 * The asset loader as AssetWebViewClient reads it: its path matchers and the response
 * headers. androidx.webkit.WebViewAssetLoader keeps both private.
 */
class WebViewAssetLoader(@JvmField val matchers: ArrayList<PathMatcher>) {
    companion object {
        @JvmField val responseHeaders: Map<String, String> = emptyMap()
    }
}
