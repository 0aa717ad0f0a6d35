/*
 * Mirrors a lazy list state's scroll position, item animator and remeasurement, so that scrolling
 * to an item can update the index and offset, reset the animator and force a remeasure.
 */
package lazy

// foundation's LazyListState keeps scrollPosition, itemAnimator and remeasurement non-public: bare
// declarations of what CameraSuspendLambda case 20 (scroll to an item) uses.
class LazyListScrollPosition(@JvmField val indexState: Any?, @JvmField val scrollOffsetState: Any?) {
    @JvmField var lastKnownFirstItemKey: Any? = null
    fun update(index: Int, offset: Int): Unit = throw UnsupportedOperationException()
}
class LazyLayoutItemAnimator { @JvmField var b: Any? = null; fun reset(): Unit = throw UnsupportedOperationException() }
class Remeasurement { fun forceRemeasure(): Unit = throw UnsupportedOperationException() }
/**
 * remeasurement is nullable, so a caller must check it before forcing a remeasure.
 */
class LazyListState(@JvmField val scrollPosition: LazyListScrollPosition, @JvmField val itemAnimator: LazyLayoutItemAnimator, @JvmField val remeasurement: Remeasurement?)
