/*
 * Draw scope handed to MergedCallback's cursor drawing, which draws content, converts dp to pixels
 * and reads the canvas scope.
 */
package drawing

import lambdas.MergedCallback

// ui's LayoutNodeDrawScope as MergedCallback's cursor draw sees it (drawContent, canvas scope, Dp.toPx is mangled): bare declaration.
abstract class LayoutNodeDrawScope(@JvmField val canvasDrawScope: CanvasDrawScope) {
    abstract fun drawContent()
    abstract fun toPx(dp: Float): Float
}
