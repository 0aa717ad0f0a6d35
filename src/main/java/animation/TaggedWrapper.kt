/*
 * Declares the wrapper and fling types that the pipeline uses: TaggedWrapper, an image source
 * tagged with a kind and a source object, plus fling info, a fling calculator and a spline result.
 * Every method and property getter here throws UnsupportedOperationException, so only the
 * constructors and the @JvmField fields can be used.
 */
package animation

import android.view.Surface
import core.ImageSource
import java.util.concurrent.Executor
import vectors.FloatAnimationSpec

// PipelineState's R8-merged wrapper (animation-core's Animations in mode 6, SplineBasedFloatDecayAnimationSpec's
// source, a CameraX reader in mode 8) and animation's FlingCalculator / AndroidFlingSpline, whose members are
// internal or private: bare declarations of what PipelineState uses.
class TaggedWrapper(@JvmField val kind: Int, @JvmField val source: Any?) : ImageSource {
    fun specFor(index: Int): FloatAnimationSpec = throw UnsupportedOperationException()
    override val surface: Surface? get() = throw UnsupportedOperationException()
    override fun setOnImageAvailableListener(listener: Any?, executor: Executor): Unit = throw UnsupportedOperationException()
}
/**
 * Holds the initial velocity, distance and duration of one fling as plain fields fixed at
 * construction.
 */
class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)
class FlingCalculator { fun flingInfo(velocity: Float): FlingInfo = throw UnsupportedOperationException() }
class FlingResult(@JvmField val velocityCoefficient: Float)
object AndroidFlingSpline { @JvmStatic fun flingPosition(time: Float): FlingResult = throw UnsupportedOperationException() }
