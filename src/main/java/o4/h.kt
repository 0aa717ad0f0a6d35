package o4

import androidx.compose.ui.semantics.Role

/** Boxed Role values, which Java can't make: 0 is Button, 4 is Tab. */
object h {
    @JvmStatic fun a(role: Int): Any = if (role == 4) Role.Tab else Role.Button
}
