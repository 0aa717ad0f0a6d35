/*
 * Declares the pointer types an interop filter works with: a pointer change, a raw event with a
 * movement-consumption flag, an event holding its changes and an optional raw event, a three-way
 * dispatch state, and blocks that carry a kind and a filter. Every method here throws
 * UnsupportedOperationException; only constructors and @JvmField fields work.
 */
package app.camera.tasks

// compose ui's PointerInteropFilter and its pointer-event plumbing as PipelineState's pointerInputFilter role
// (mode 0) sees them (internal or private in 1.10): bare declarations.
class PointerChange {
    fun isConsumed(): Boolean = throw UnsupportedOperationException()
    fun consume(): Unit = throw UnsupportedOperationException()
}
class RawPointerEvent { @JvmField var suppressMovementConsumption = false }
class PointerEventData(@JvmField val changes: List<PointerChange>, @JvmField val rawEvent: RawPointerEvent?)
enum class DispatchState { Unknown, Dispatching, NotDispatching }
class InteropFilter { @JvmField var disallowIntercept = false }
class DispatchMotionEventBlock(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val filter: InteropFilter)
class CancelMotionEventBlock(@JvmField val kind: Int, @JvmField val filter: InteropFilter)
object MotionEventBridge { @JvmStatic fun dispatch(event: PointerEventData, offset: Long, block: Any?, cancel: Boolean): Unit = throw UnsupportedOperationException() }
