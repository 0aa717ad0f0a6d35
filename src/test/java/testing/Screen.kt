package testing

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Reads and drives the app's Compose windows (the activity's and its dialogs') through semantics. */
object Screen {
    private val roots = mutableListOf<ViewRootForTest>()

    /** Call before the activity is created, so that every Compose window is seen. */
    fun watch() {
        roots.clear()
        ViewRootForTest.onViewCreatedCallback = { synchronized(roots) { roots += it } }
    }

    /** What the platform does before the first activity: the manifest's startup provider runs
     *  (ProcessLifecycleOwner then follows the activities). Robolectric leaves it to the host. */
    fun installProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.branorel.app.androidx-startup")
    }

    fun idle(rounds: Int = 3) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(): List<SemanticsNode> {
        val live = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return live.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text, content description and field value on the screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { labels(it) }.filter { it.isNotEmpty() }

    fun has(label: String): Boolean = texts().any { it.contains(label) }

    /** The [nth] element showing exactly [label] (in window order: dialogs come last), else the first containing it. */
    fun find(label: String, nth: Int = 0): SemanticsNode =
        nodes().filter { n -> labels(n).any { it == label } }.getOrNull(nth)
            ?: nodes().firstOrNull { n -> labels(n).any { it.contains(label) } }
            ?: throw AssertionError("no \"$label\" on screen: ${texts()}")

    /** Clicks the element showing [label], or its nearest clickable ancestor. */
    fun tap(label: String, nth: Int = 0) {
        var n: SemanticsNode? = find(label, nth)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
            ?: throw AssertionError("\"$label\" is not clickable")
        action()
        idle()
    }

    /** Whether the element showing [label] (or its nearest clickable ancestor) is enabled. */
    fun enabled(label: String): Boolean {
        var n: SemanticsNode? = find(label)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Types [text] into the first text field on the screen. */
    fun type(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Runs the main looper until [check] holds, or fails after [millis]. */
    fun waitFor(millis: Long = 5000, check: () -> Boolean) {
        Stub.await(millis, { "timed out; screen: ${texts()}" }) { if (check()) Unit else null }
    }
}
