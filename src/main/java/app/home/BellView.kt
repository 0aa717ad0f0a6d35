/*
 * A view that hosts a WebView loading a bell page from the app's assets through a local asset
 * host, and ties it to Compose-style state. JavaScript calls from the page go through the bridge
 * to a tap state, and that state clicks this view. ring runs a press job against the WebView
 * state. Resume and pause reach the lifecycle observer only once the view has a lifecycle owner. A
 * counter whose setter calls onCrash lets the web client report renderer crashes.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import webkit.AssetHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import webkit.AssetsPathHandler
import webkit.PathMatcher
import webkit.WebViewAssetLoader

/**
 * The bell: a WebView showing the bell page from the APK assets, wired up with the original
 * pieces. A tap in the page reaches TapBridge, which clicks this view; ring() runs BellPressJob
 * kind 0 (window.bellPress); a renderer crash reported by AssetWebViewClient calls onCrash.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class BellView(context: Context) : FrameLayout(context) {
    var onCrash: (() -> Unit)? = null

    private val webView = WebView(context)
    private val webViewState = mutableStateOf<WebView?>(webView)
    /**
     * Held in a state so the bridge reads the current action on each tap; by default it clicks
     * this view, which runs any click listener set on it.
     */
    private val tapState = mutableStateOf<() -> Unit>({ performClick() })
    private val lifecycleObserver = LifecycleViewObserver(0, webViewState)

    // The crash count of AssetWebViewClient: each bump reports the crash.
    private val recreateCount = object : MutableIntState {
        override var intValue = 0
            set(value) {
                field = value
                onCrash?.invoke()
            }
        override fun component1() = intValue
        override fun component2(): (Int) -> Unit = { intValue = it }
    }

    init {
        webView.settings.javaScriptEnabled = true
        val loader = WebViewAssetLoader(arrayListOf(PathMatcher(ASSET_HOST, "/assets/", AssetsPathHandler(AssetHelper(context)))))
        webView.webViewClient = AssetWebViewClient(loader, webViewState, recreateCount)
        webView.addJavascriptInterface(TapBridge(webView, tapState), "BellBridge")
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The URL uses the same host and /assets/ prefix as the path matcher, so the loader's
        // asset handler is the one that serves it.
        webView.loadUrl("https://$ASSET_HOST/assets/bell.html")
    }

    suspend fun ring() {
        runJob(BellPressJob(1, webViewState, null))
    }

    fun onResume() = onLifecycle(Lifecycle.Event.ON_RESUME)

    fun onPause() = onLifecycle(Lifecycle.Event.ON_PAUSE)

    private fun onLifecycle(event: Lifecycle.Event) {
        // Before the view is attached there is no lifecycle owner, and the event is dropped.
        val owner = findViewTreeLifecycleOwner() ?: return
        lifecycleObserver.onStateChanged(owner, event)
    }

    private companion object {
        const val ASSET_HOST = "appassets.androidplatform.net"
    }
}

/** Runs a suspend-lambda object (a Function2 of scope and continuation) in the caller's coroutine. */
internal suspend fun runJob(job: Function2<Any?, Any?, Any?>): Any? = coroutineScope {
    // Hands the job the current continuation. If the job returns COROUTINE_SUSPENDED, the caller
    // suspends until the job resumes it; otherwise that return value is the result at once.
    suspendCoroutineUninterceptedOrReturn { c -> job.invoke(this, c) }
}
