/*
 * Gives Java the size modifiers with plain floats read as dp, plus one shared fill-max-size
 * modifier.
 */
package layout

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers that Java can't call (Dp is a value class). */
object SizeModifiers {
    /**
     * Built once when the object initialises, then reused by every caller.
     */
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun defaultMinSize(m: Modifier, minWidth: Float, minHeight: Float): Modifier = m.defaultMinSize(minWidth.dp, minHeight.dp)
    @JvmStatic fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)
}
