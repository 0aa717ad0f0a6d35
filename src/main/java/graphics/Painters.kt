/*
 * Builds a BitmapPainter from the image origin, with the width in the size's high 32 bits and the
 * height in its low 32; filter code 1 selects Low and any other code None.
 */
package graphics

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** BitmapPainter, whose constructor Java can't call. */
object Painters {
    @JvmStatic fun bitmapPainter(image: ImageBitmap, size: Long, filterQuality: Int): BitmapPainter = BitmapPainter(image, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()), if (filterQuality == 1) FilterQuality.Low else FilterQuality.None)
}
