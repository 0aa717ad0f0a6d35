/*
 * Bundles a placement scope with a density so Java can round dp offsets to pixels and place
 * children through the scope.
 */
package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// foundation-layout's OffsetNode places through Placeable.PlacementScope and rounds Dp offsets with the measure
// scope's density (both mangled for Java): bare wrapper of the two (DispatchFunction case 28).
class PlacementScope(@JvmField val scope: Placeable.PlacementScope, @JvmField val density: Density) {
    /**
     * Converts through the stored density: at density 2.0, 4.5f becomes 9 pixels.
     */
    fun roundToPx(value: Float): Int = with(density) { value.dp.roundToPx() }

    companion object {
        /**
         * placeRelative mirrors x in right-to-left layouts, while place below uses x as given.
         */
        @JvmStatic fun placeRelative(rect: PlacementScope, placeable: Placeable, x: Int, y: Int) = rect.scope.run { placeable.placeRelative(x, y) }
        @JvmStatic fun place(rect: PlacementScope, placeable: Placeable, x: Int, y: Int) = rect.scope.run { placeable.place(x, y) }
    }
}
