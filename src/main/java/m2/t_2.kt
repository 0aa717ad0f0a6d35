package m2

import androidx.compose.material3.ColorScheme

/** ColorScheme getters that Java can't call (Color is a value class). */
object t_2 {
    @JvmStatic fun n(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
