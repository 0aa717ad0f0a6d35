/*
 * Maps an int code to a boxed Role; any code other than 4 gives Button.
 */
package semantics

import androidx.compose.ui.semantics.Role

/** Boxed Role values, which Java can't make: 0 is Button, 4 is Tab. */
object Roles {
    @JvmStatic fun of(role: Int): Any = if (role == 4) Role.Tab else Role.Button
}
