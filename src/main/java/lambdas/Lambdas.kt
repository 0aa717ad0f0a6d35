/*
 * Captured-value holders: AnimationHolder wraps an animatable, and CancelHandler carries a kind
 * and two values and is invoked with an optional cause.
 */
package lambdas

// R8-merged lambdas of MergedSuspendLambda's library cases 19 and 8 (unidentified): bare declarations of what they use.
class AnimationHolder(@JvmField val animatable: Any?)
class CancelHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?): Unit = throw UnsupportedOperationException()
}
