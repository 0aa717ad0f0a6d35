/*
 * Declares the vector animation contract. A vector spec computes value, velocity, duration and end
 * velocity from vectors for the initial value, the target and the initial velocity. A float spec
 * computes the same four results from scalar floats.
 */
package vectors

// animation-core's VectorizedAnimationSpec, AnimationVector (newVector, size, get, set are internal) and
// FloatAnimationSpec as PipelineState's VectorizedFloatAnimationSpec role (mode 6) sees them: bare declarations.
interface AnimationVector {
    /**
     * newVector gives a vector of the same kind to fill, size gives the number of components, and
     * get and set read and write one index in the range 0 to size minus 1.
     */
    fun newVector(): AnimationVector
    fun size(): Int
    fun get(index: Int): Float
    fun set(index: Int, value: Float)
}
interface VectorizedAnimationSpec {
    /**
     * Play time is in nanoseconds, the same unit getDurationNanos returns.
     */
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long
    fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}
interface FloatAnimationSpec {
    fun valueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun velocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}
