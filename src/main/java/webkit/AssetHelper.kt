/*
 * Wraps a Context so callers can read it, and forwards MIME type guessing for a path to
 * androidx.webkit's internal AssetHelper.
 */
package webkit

import android.content.Context

/** androidx.webkit's AssetHelper as AssetWebViewClient reads it: its context (private there) and the MIME type guess. */
class AssetHelper(@JvmField val context: Context) {
    companion object {
        @JvmStatic fun guessMimeType(path: String): String = androidx.webkit.internal.AssetHelper.guessMimeType(path)
    }
}
