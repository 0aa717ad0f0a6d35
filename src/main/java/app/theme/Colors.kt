/*
 * Color(Long) reads each literal as a 32-bit ARGB value and packs it, unlike Palette's prepacked
 * longs.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Home screen colours: the background gradient and the ink of its texts.
val BackgroundTop = Color(0xFFFDE8EF)
val BackgroundMid = Color(0xFFF6DCEB)
val BackgroundBottom = Color(0xFFE6DAF4)
val InkText = Color(0xFF3B2940)
val InkTextMuted = Color(0xFF6A5870)
