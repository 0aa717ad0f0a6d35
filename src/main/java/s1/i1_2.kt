package s1

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers that Java can't call (Dp is a value class). */
object i1_2 {
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun a(m: Modifier, minWidth: Float, minHeight: Float): Modifier = m.defaultMinSize(minWidth.dp, minHeight.dp)
    @JvmStatic fun e(m: Modifier, height: Float): Modifier = m.height(height.dp)
}
