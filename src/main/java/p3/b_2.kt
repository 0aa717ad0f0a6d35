package p3

// ui-graphics' CanvasDrawScope keeps its stroke paint private and its size getter mangled: bare declaration (d.b_2).
abstract class b_2(@JvmField val S: Params) {
    @JvmField var V: n3.g_2? = null
    abstract fun d(): Long

    class Params(@JvmField val c: n3.q_2)
}
