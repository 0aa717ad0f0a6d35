package p1

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.channels.Channel

// foundation's MouseWheelScrollingLogic and ScrollingLogic keep these members private (or mangled): bare declarations
// of what d.b_2 case 2 uses, with the library's behaviour where it is a one-liner.

// MouseWheelScrollDelta(value: Offset, timeMillis); plus adds the offsets and keeps the later time.
class b1_2(@JvmField val a: Long, @JvmField val b: Long) {
    fun a(other: b1_2): b1_2 = b1_2((Offset(a) + Offset(other.a)).packedValue, maxOf(b, other.b))
}

// The logic's velocity tracker (e) and delta channel (g); g(channel) = sumOrNull: every queued delta summed, or null.
class f1_2(@JvmField val e: a0.w_2, @JvmField val g: Channel<b1_2>) {
    companion object {
        @JvmStatic fun g(channel: Channel<b1_2>): b1_2? {
            var sum: b1_2? = null
            while (true) { val next = channel.tryReceive().getOrNull() ?: return sum; sum = sum?.a(next) ?: next }
        }
    }
}

// isLowScrollingDelta.
object g1_2 {
    @JvmStatic fun a(delta: Float): Boolean = delta.isNaN() || Math.abs(delta) < 0.5f
}

// ScrollingLogic's reverseIfNeeded (e) and toFloat (i) on packed offsets.
abstract class h2_2 {
    abstract fun e(value: Long): Long
    abstract fun i(value: Long): Float
}
