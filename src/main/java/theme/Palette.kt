package theme

import androidx.compose.ui.graphics.Color

object Palette {
    val line = Color(0x66FFFFFF)
}
