package u1

// foundation's LazyListState keeps scrollPosition, itemAnimator and remeasurement non-public: bare
// declarations of what CameraSuspendLambda case 20 (scroll to an item) uses.
class ScrollPosition(@JvmField val b: Any?, @JvmField val c: Any?) {
    @JvmField var d: Any? = null
    fun e(index: Int, offset: Int): Unit = throw UnsupportedOperationException()
}
class ItemAnimator { @JvmField var b: Any? = null; fun c(): Unit = throw UnsupportedOperationException() }
class Remeasure { fun k(): Unit = throw UnsupportedOperationException() }
class r_2(@JvmField val e: ScrollPosition, @JvmField val n: ItemAnimator, @JvmField val k: Remeasure?)
