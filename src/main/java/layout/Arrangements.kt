/*
 * Lets Java call Arrangement.spacedBy with a plain float read as dp: 8f spaces children 8.dp
 * apart.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement members that Java can't call (Dp is a value class). */
object Arrangements {
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
