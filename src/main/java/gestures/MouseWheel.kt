/*
 * Mouse-wheel scrolling types: wheel deltas queue on a channel owned by MouseWheelScrollingLogic,
 * sumOrNull drains and adds them, and MergedCallback case 2 feeds the sum into the velocity
 * tracker and the scroll position. A delta carries a packed offset and a timestamp, and
 * isLowScrollingDelta decides whether a position change counts as movement.
 */
package gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import lambdas.MergedCallback

// foundation's mouse-wheel and scrolling internals as MergedSuspendLambda cases 24, 25, 27 and 28, MergedCallback case 2 and
// CameraSuspendLambda case 17 see them (MouseWheelScrollingLogic, ScrollingLogic, ScrollableNode keep these
// members private or mangled in 1.10): bare declarations of what those cases use, with the library's
// behaviour where it is a one-liner.
class WheelEvents { fun receive(completion: Continuation<Any?>): Any? = throw UnsupportedOperationException() }
class WheelDensity { fun toPx(dp: Float): Float = throw UnsupportedOperationException() }
class MouseWheelScrollingLogic(@JvmField val events: WheelEvents, @JvmField val density: WheelDensity, @JvmField val scrollingLogic: ScrollingLogic) {
    @JvmField var activeJob: kotlinx.coroutines.Job? = null
    /**
     * MergedCallback case 2 reads channel on every call and velocityTracker whenever a delta was
     * queued, so both must be set before it runs.
     */
    @JvmField var velocityTracker: MouseWheelVelocityTracker? = null
    @JvmField var channel: Channel<MouseWheelScrollDelta>? = null
    companion object {
        // Every queued delta summed, or null.
        @JvmStatic fun sumOrNull(channel: Channel<MouseWheelScrollDelta>): MouseWheelScrollDelta? {
            var sum: MouseWheelScrollDelta? = null
            // tryReceive never suspends, so the loop stops at the first empty or closed read; an
            // empty channel gives null and a single delta comes back as is. Queued (1, 2) at 100
            // ms and (3, 0) at 120 ms give (4, 2) at 120 ms.
            while (true) { val next = channel.tryReceive().getOrNull() ?: return sum; sum = sum?.plus(next) ?: next }
        }
        @JvmStatic fun dispatch(owner: MouseWheelScrollingLogic, logic: ScrollingLogic, event: ScrollEvent, lower: Float, upper: Float, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    }
}
class ScrollEvent
object ScrollThresholds { const val lower = 6f; const val upper = 1f }
class ScrollingLogic {
    fun reverseIfNeeded(value: Long): Long = throw UnsupportedOperationException()
    fun toFloat(value: Long): Float = throw UnsupportedOperationException()
    fun scroll(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
    fun scrollBy(delta: Long, flag: Boolean, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
class ScrollableState(@JvmField val logic: ScrollingLogic)
class ScrollableNode(@JvmField val scrollingLogic: ScrollingLogic)
class ScrollRequest(@JvmField val delta: Long, @JvmField val reverse: Boolean)
class ScrollAnimation { fun finish(completion: Continuation<Any?>): Any? = throw UnsupportedOperationException() }

// MouseWheelScrollDelta(value: Offset, timeMillis); plus adds the offsets and keeps the later time.
class MouseWheelScrollDelta(@JvmField val value: Long, @JvmField val timeMillis: Long) {
    /**
     * plus builds a new delta and leaves both operands unchanged, and the order of the operands
     * does not change the resulting time.
     */
    fun plus(other: MouseWheelScrollDelta): MouseWheelScrollDelta = MouseWheelScrollDelta((Offset(value) + Offset(other.value)).packedValue, maxOf(timeMillis, other.timeMillis))
}

object MouseWheelScrollable {
    /**
     * NaN counts as low, so an unmeasurable change never reports movement; 0.4 is low, while 0.5
     * and -0.5 are not.
     */
    @JvmStatic fun isLowScrollingDelta(delta: Float): Boolean = delta.isNaN() || Math.abs(delta) < 0.5f
}
