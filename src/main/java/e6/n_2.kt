package e6

import android.content.Context
import androidx.webkit.internal.AssetHelper

/** The asset helper: its context (a) and the MIME type guess (b). */
class n_2(@JvmField val a: Context) {
    companion object {
        @JvmStatic fun b(path: String): String = AssetHelper.guessMimeType(path)
    }
}
