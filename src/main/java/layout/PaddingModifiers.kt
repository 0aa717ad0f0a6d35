/*
 * Gives Java the padding modifiers with plain floats, each read as dp.
 */
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers that Java can't call (Dp is a value class). */
object PaddingModifiers {
    @JvmStatic fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    /**
     * The trailing int is never read, so this gives the same result as the two-value overload.
     */
    @JvmStatic fun padding(m: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = m.padding(horizontal.dp, vertical.dp)
}
