package x1

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** selectable, whose JVM name Java can't call (Role is a value class). */
object b_2 {
    @JvmStatic fun a(m: Modifier, selected: Boolean, role: Any?, onClick: () -> Unit): Modifier = m.selectable(selected, role = role as Role?, onClick = onClick)
}
