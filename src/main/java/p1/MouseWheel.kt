package p1

// foundation's MouseWheelScrollingLogic and ScrollingLogic keep these members private (or mangled): bare declarations
// of what d.b_2 case 2 uses.
class b1_2(@JvmField val a: Long, @JvmField val b: Long) {
    fun a(other: b1_2): b1_2 = b1_2(other.a, other.b)
}

class f1_2(@JvmField val e: a0.w_2, @JvmField val g: Any?) {
    companion object {
        @JvmStatic fun g(channel: Any?): b1_2? = null
    }
}

object g1_2 {
    @JvmStatic fun a(delta: Float): Boolean = Math.abs(delta) < 0.5f
}

abstract class h2_2 {
    abstract fun e(value: Long): Long
    abstract fun i(value: Long): Float
}
