package x6

/**
 * The asset loader as AssetWebViewClient reads it: its path matchers (a) and the response headers
 * (b). androidx.webkit.WebViewAssetLoader keeps both private.
 */
class c_2(@JvmField val a: ArrayList<b_2>) {
    companion object {
        @JvmField val b: Map<String, String> = emptyMap()
    }
}
