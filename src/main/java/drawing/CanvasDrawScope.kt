/*
 * Gives drawing code the canvas through drawParams, a stroke paint that starts null, and size as a
 * packed long that subclasses supply.
 */
package drawing

import graphics.AndroidCanvas
import graphics.AndroidPaint
import lambdas.MergedCallback

// ui-graphics' CanvasDrawScope keeps its stroke paint private and its size getter mangled: bare declaration (MergedCallback).
abstract class CanvasDrawScope(@JvmField val drawParams: DrawParams) {
    @JvmField var strokePaint: AndroidPaint? = null
    abstract fun getSize(): Long

    class DrawParams(@JvmField val canvas: AndroidCanvas)
}
