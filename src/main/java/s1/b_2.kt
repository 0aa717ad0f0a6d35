package s1

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers that Java can't call (Dp is a value class). */
object b_2 {
    @JvmStatic fun r(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    @JvmStatic fun s(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun t(m: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = m.padding(horizontal.dp, vertical.dp)
}
