package vectors

// animation-core's VectorizedAnimationSpec, AnimationVector (newVector, size, get, set are internal) and
// FloatAnimationSpec as PipelineState's VectorizedFloatAnimationSpec role (mode 6) sees them: bare declarations.
interface ValueVector {
    fun newVector(): ValueVector
    fun size(): Int
    fun get(index: Int): Float
    fun set(index: Int, value: Float)
}
interface VectorSpec {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun getDurationNanos(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long
    fun getEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
}
interface ScalarSpec {
    fun valueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun velocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long
    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}
