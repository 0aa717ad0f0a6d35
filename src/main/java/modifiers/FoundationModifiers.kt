/*
 * Lets Java apply foundation's background, border, clickable and selectable modifiers by taking
 * raw Long, Float and Int arguments and rebuilding the value-class arguments in Kotlin.
 */
package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** Foundation modifiers that Java can't call (value-class parameters). */
object FoundationModifiers {
    /**
     * The Long holds the packed colour bits, and toULong reinterprets them unchanged for Color.
     */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)
    @JvmStatic fun border(m: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = m.border(width.dp, brush, shape)
    /**
     * Bit 1 of default forces enabled, so clickable(m, false, null, null, f, 1) still returns an
     * enabled clickable. role must be a Role or null, or the cast throws ClassCastException.
     */
    @JvmStatic fun clickable(m: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: () -> Unit, default: Int): Modifier = m.clickable(enabled || default and 1 != 0, label, role as Role?, onClick = onClick)
    @JvmStatic fun selectable(m: Modifier, selected: Boolean, role: Any?, onClick: () -> Unit): Modifier = m.selectable(selected, role = role as Role?, onClick = onClick)
}
