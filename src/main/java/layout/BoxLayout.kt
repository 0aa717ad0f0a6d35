package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Box's layout helper (foundation-layout BoxKt). */
object BoxLayout {
    /** BoxKt.placeInBox is private: this is its body, less a child's own alignment (internal). */
    @JvmStatic
    fun placeInBox(scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection, boxWidth: Int, boxHeight: Int, alignment: Alignment) =
        with(scope) { placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(boxWidth, boxHeight), layoutDirection)) }
}
