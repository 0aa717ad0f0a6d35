/*
 * Reads and drives the app's Compose UI under Robolectric, where no device draws frames. watch
 * hooks every new Compose root into roots. frame moves the main looper on by the wall-clock time
 * since the last frame and forces a measure and layout of each attached root, and idle repeats
 * that a few times with short sleeps. The reading calls (nodes, texts, find, code) walk the
 * unmerged semantics trees of the attached roots. The driving calls (tap, type) invoke semantics
 * actions and then idle, so their effects are composed before the next read. watch must come
 * before the activity is created, and clock is shared by watch and frame.
 */
package testing

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and drives the app's Compose windows (the activity's and its dialogs') through semantics. */
object Screen {
    /**
     * Filled from the view-creation callback under this list's own lock. Roots are never removed,
     * so live skips the detached ones.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * Wall time of the last frame in milliseconds; 0 means no frame yet.
     */
    private var clock = 0L

    /** Call before the activity is created, so that every Compose window is seen. */
    fun watch() {
        // Clearing the list and restarting the clock lets a new run start without the previous
        // run's windows or a jump in time.
        roots.clear()
        clock = System.currentTimeMillis()
        // Replaces any callback set earlier; every Compose root created after this is recorded.
        ViewRootForTest.onViewCreatedCallback = { synchronized(roots) { roots += it } }
    }

    /** What the platform does before the first activity: the manifest's startup provider runs
     *  (ProcessLifecycleOwner then follows the activities). Robolectric leaves it to the host. */
    fun installProviders() {
        // Runs the androidx.startup provider under the given authority, so the initializers it is
        // configured with run before the activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.branorel.app.androidx-startup")
    }

    /** One pass as a device's frame: the main looper's clock moves on with the wall clock, then
     *  each window is measured and laid out (Robolectric draws nothing, so lazy lists compose no rows otherwise). */
    fun frame() {
        val now = System.currentTimeMillis()
        // Without watch, the first frame advances the looper by nothing.
        if (clock == 0L) clock = now
        // Posted work falls due in real time: if the last frame was at 1000 and now is 1250, the
        // looper moves on 250 ms and runs what fell due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
        clock = now
        for (root in live()) {
            val window = root.view.rootView
            // requestLayout forces the next measure to run even if nothing changed, so newly
            // visible rows get composed.
            root.view.requestLayout()
            // Measured exactly at the window's current size, so the layout stays where it was.
            window.measure(View.MeasureSpec.makeMeasureSpec(window.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.height, View.MeasureSpec.EXACTLY))
            window.layout(0, 0, window.width, window.height)
        }
        // Runs what measuring and layout posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The default of 3 gives four frames with about 60 ms of sleep between them, which leaves time
     * for work on other threads, such as the server's replies, to post its results.
     */
    fun idle(rounds: Int = 3) {
        repeat(rounds) {
            frame()
            Thread.sleep(20)
        }
        frame()
    }

    /**
     * Only roots still attached, so closed dialogs and destroyed activities drop out of every
     * read.
     */
    private fun live() = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }

    /**
     * Pre-order, a node and then each child's subtree, which gives texts its tree order.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Every semantics node of the live windows, in tree order. */
    fun nodes(): List<SemanticsNode> = live().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node's labels, in this order: its text parts, its content descriptions, and a field's
     * current value.
     */
    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text, content description and field value on the screen, in tree order; a disabled control's text marked, as a device greys it. */
    fun texts(): List<String> = nodes().flatMap { n -> labels(n).filter { it.isNotEmpty() }.map { if (disabled(n)) "$it [disabled]" else it } }

    /** Whether [n] belongs to a disabled control. */
    private fun disabled(n: SemanticsNode) = generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Disabled) != null }

    /**
     * A substring test over texts() with the disabled marks included: has("Pair") also matches
     * "Pair now [disabled]".
     */
    fun has(label: String): Boolean = texts().any { it.contains(label) }

    /** The element showing exactly [label], else the first containing it; the topmost window that shows it first, as an open dialog takes the touch. */
    fun find(label: String): SemanticsNode {
        // Reversed so the most recently created window comes first. The exact pass covers every
        // window before the substring pass runs, so an exact "Cancel" in the activity beats
        // "Cancel pairing" in a dialog.
        val windows = live().asReversed().map { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        return windows.firstNotNullOfOrNull { w -> w.firstOrNull { n -> labels(n).any { it == label } } }
            ?: windows.firstNotNullOfOrNull { w -> w.firstOrNull { n -> labels(n).any { it.contains(label) } } }
            ?: throw AssertionError("no \"$label\" on screen: ${texts()}")
    }

    /** The text of the QR code that the image showing [label] holds, read from its bitmap as a camera would. */
    fun code(label: String): String {
        // The image is found by reflection, as the first modifier on the node's layout that has a
        // getPainter method. If there is none, this throws NoSuchElementException; a painter that
        // is not a BitmapPainter throws ClassCastException.
        val element = find(label).layoutInfo.getModifierInfo().map { it.modifier }
            .firstNotNullOf { m -> m.javaClass.methods.firstOrNull { it.name == "getPainter" }?.apply { isAccessible = true }?.invoke(m) } as BitmapPainter
        // BitmapPainter keeps its bitmap in the private field image, which is read here by
        // reflection.
        val bitmap = BitmapPainter::class.java.getDeclaredField("image").apply { isAccessible = true }.get(element) as ImageBitmap
        val b = bitmap.asAndroidBitmap()
        // ARGB pixels row by row with a stride equal to the width, the layout that
        // RGBLuminanceSource expects.
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // HybridBinarizer thresholds the luminance. QRCodeReader throws NotFoundException when it
        // finds no code, and show swallows that.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(b.width, b.height, pixels)))).text
    }

    /** Clicks the element showing [label], or its nearest clickable ancestor; a disabled control takes no click. */
    fun tap(label: String) {
        // On a disabled control the screen still settles, but no action runs and no error is
        // raised.
        val found = find(label)
        if (disabled(found)) return idle()
        // A node with no click action in its ancestry falls back to a web page under it; if that
        // also fails, this throws AssertionError.
        val action = clickable(found)?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: tapPage(found) ?: throw AssertionError("\"$label\" is not clickable")
        action()
        // Settles so the tap's effects are on screen before the next read.
        idle()
    }

    /** [n] or its nearest ancestor with a click action. */
    private fun clickable(n: SemanticsNode): SemanticsNode? =
        generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Robolectric runs no page script: a tap on a web page (the bell's) does the page's part, which calls BellBridge.onTap(). */
    private fun tapPage(n: SemanticsNode): (() -> Unit)? {
        // Collects every WebView in a view tree, depth first.
        fun pages(v: View): List<WebView> = listOfNotNull(v as? WebView) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pages(g.getChildAt(it)) } } ?: emptyList())
        // The page taken is the first whose top-left corner, in window coordinates, lies in the
        // node's bounds. Bounds (0,100)-(500,600) take a page at (0,100) but not one at (0,600),
        // because the right and bottom edges are outside.
        val page = live().flatMap { pages(it.view.rootView) }.firstOrNull { w ->
            val xy = IntArray(2).also { w.getLocationInWindow(it) }
            n.boundsInWindow.contains(Offset(xy[0].toFloat(), xy[1].toFloat()))
        } ?: return null
        // A page with no interface registered as BellBridge gives null, so tap reports the label
        // as not clickable.
        val bridge = shadowOf(page).getJavascriptInterface("BellBridge") ?: return null
        // At tap time, reflection calls the no-argument onTap on the registered object.
        return { bridge.javaClass.getMethod("onTap").invoke(bridge) }
    }

    /** Whether the element showing [label] (or its nearest clickable ancestor) is enabled. */
    fun enabled(label: String): Boolean {
        // An element with no clickable ancestor counts as not enabled.
        val n = clickable(find(label))
        return n != null && !disabled(n)
    }

    /** Types [text] into the first text field on the screen. */
    fun type(text: String) {
        // The first node in tree order that accepts SetText; if there is none, this throws
        // NoSuchElementException.
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole value rather than appending to it.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Runs the main looper until [check] holds, or fails after [millis]. */
    fun waitFor(millis: Long = 5000, check: () -> Boolean) {
        // Each pass draws a frame and then checks; Unit marks success and null asks for another
        // pass. The failure text is built only on timeout, so it shows the screen as it was then.
        Stub.await(millis, { "timed out; screen: ${texts()}" }) { frame(); if (check()) Unit else null }
    }
}
