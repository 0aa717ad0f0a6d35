/*
 * Declares text-input session types and a composition runner. An input host reaches a session that
 * holds an input controller and an atomic active request, and the runner takes an observer, an
 * owner and a continuation.
 */
package platform

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

// compose ui's text-input session and composition internals as MergedSuspendLambda cases 8, 9 and 14 see them
// (private in ui 1.10, or unidentified): bare declarations of what those cases use.
class InputSessionScope
class InputController { fun start(): Unit = throw UnsupportedOperationException() }
class InputSession(@JvmField val controller: InputController, @JvmField val activeRequest: AtomicReference<Any?>)
class TextInputHost(@JvmField val session: InputSession)
class ViewTracker
object ComposeRunner {
    @JvmStatic fun run(observer: Any?, owner: Any?, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
