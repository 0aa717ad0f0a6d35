/*
 * Groups a dismiss animation's parts: an animator with a float offset that moves by a delta in a
 * call taking an explicit continuation, and a holder for visibility state.
 */
package dismiss

import kotlin.coroutines.Continuation

// A library dismiss animation as MergedSuspendLambda case 23 sees it (probably material3; unidentified): bare declaration.
class OffsetAnimator(@JvmField val offset: Float) {
    fun animateBy(delta: Float, completion: Continuation<Any?>): Any? = throw UnsupportedOperationException()
}
class VisibilityHolder(@JvmField val state: Any?)
class DismissController(@JvmField val offsetAnimator: OffsetAnimator, @JvmField val visibility: VisibilityHolder)
