/*
 * Small holders for scroll and drag state that DispatchFunction cases 19 to 21 read and update;
 * offsets travel as packed longs, and ScrollDispatcher has a single method, so a lambda can be
 * passed for it.
 */
package gestures

import androidx.compose.foundation.gestures.Orientation

// foundation's scrolling internals (UpdatableAnimationState, DragEvent.DragDelta, ContentInViewNode.Request,
// BringIntoViewRequestPriorityQueue, NestedScrollScope, ScrollingLogic) keep these members private or mangled:
// bare declarations of what DispatchFunction cases 19-21 use.
class DeltaAccumulator(@JvmField var pending: Float)
class DragDelta(@JvmField val offset: Long, @JvmField val reverse: Boolean)
class Request
class RequestRegistry(@JvmField val requests: MutableList<Request>)
fun interface ScrollDispatcher { fun dispatch(source: Int, offset: Long) }
class ScrollableConfig(@JvmField val orientation: Orientation)
