/*
 * Declares the input, handler and processor shapes of a navigation-event pipeline. A processor
 * keeps a deque of handlers, the active priority, handler and input, and a state flow that starts
 * at null. It also adds inputs with a priority and resolves a handler for a priority.
 */
package navigation

import kotlinx.coroutines.flow.MutableStateFlow

// navigationevent's processor and handler as PipelineState's pre-1.0 NavigationEventDispatcher role (mode 11)
// sees them (1.0.0 has another API): bare declarations.
open class NavigationInput
class PriorityInput : NavigationInput()
class NavigationEventData
class InProgressState(@JvmField val event: NavigationEventData)
open class NavigationHandler {
    @JvmField var dispatcher: Any? = null
    fun onStarted(event: NavigationEventData): Unit = throw UnsupportedOperationException()
}
class NavigationProcessor {
    /**
     * java.util.ArrayDeque rejects null elements, so only non-null handlers can be queued.
     */
    @JvmField val handlers = java.util.ArrayDeque<NavigationHandler>()
    @JvmField var activePriority = 0
    @JvmField var activeHandler: NavigationHandler? = null
    @JvmField var activeInput: NavigationInput? = null
    @JvmField val state = MutableStateFlow<Any?>(null)
    fun refreshEnabled(): Unit = throw UnsupportedOperationException()
    fun addInput(owner: Any?, input: NavigationInput, priority: Int): Unit = throw UnsupportedOperationException()
    fun resolveHandler(priority: Int): NavigationHandler? = throw UnsupportedOperationException()
}
