/*
 * Measures the hint text within the given constraints and places it at the top-left, at exactly
 * its own size. onTextLayout stores the latest text layout for other code to read, and only this
 * class can set it.
 */
package app.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints

/** Lays out the bell hint: measures the text within the constraints and keeps its last layout. */
class HintTextMeasurer {
    var lastLayout: TextLayoutResult? = null
        private set

    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    fun onTextLayout(layout: TextLayoutResult) {
        lastLayout = layout
    }
}
