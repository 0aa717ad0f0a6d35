package gestures

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

// foundation's mouse-wheel and scrolling internals as i0_2 cases 24, 25, 27 and 28 see them
// (MouseWheelScrollingLogic, ScrollingLogic, ScrollableNode keep these members private in 1.10):
// bare declarations of what those cases use.
class WheelEvents { fun receive(completion: Continuation<Any?>): Any? = throw UnsupportedOperationException() }
class WheelDensity { fun toPx(dp: Float): Float = throw UnsupportedOperationException() }
class MouseWheelScrollingLogic(@JvmField val events: WheelEvents, @JvmField val density: WheelDensity, @JvmField val scrollingLogic: ScrollingLogic) {
    @JvmField var activeJob: kotlinx.coroutines.Job? = null
    companion object {
        @JvmStatic fun dispatch(owner: MouseWheelScrollingLogic, logic: ScrollingLogic, event: ScrollEvent, lower: Float, upper: Float, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }
}
class ScrollEvent
object ScrollThresholds { const val lower = 6f; const val upper = 1f }
class ScrollingLogic {
    fun scroll(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    fun scrollBy(delta: Long, flag: Boolean, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
class ScrollableState(@JvmField val logic: ScrollingLogic)
class ScrollableNode(@JvmField val scrollingLogic: ScrollingLogic)
class ScrollRequest(@JvmField val delta: Long, @JvmField val reverse: Boolean)
class ScrollAnimation { fun finish(completion: Continuation<Any?>): Any? = throw UnsupportedOperationException() }
