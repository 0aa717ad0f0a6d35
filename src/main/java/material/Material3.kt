/*
 * Lets Java call material3's Surface, Text and AlertDialog, and read a colour scheme's background,
 * by looking up each composable once by its full JVM name and invoking it statically. Packed
 * colours and text units travel as Long. Each wrapper fills the parameters it doesn't expose with
 * null or zero and forwards the Composer and changed flags. AlertDialog builds its own default
 * mask: it always sets 0x1F10 and adds 4, 8, 32, 64, 128 or 8192 when the modifier, dismiss
 * button, title, text, shape or properties is null. With only a title given, the mask is 0x1F10 or
 * 4 or 8 or 64 or 128 or 8192, which is 0x3FDC.
 */
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties

/** material3 members whose JVM names Java can't call (value-class parameters and results). */
object Material3 {
    /**
     * Each lookup runs once when the object initializes, and first throws NoSuchElementException
     * if no public method has that exact name, which fails initialization of the whole object.
     */
    private val surface = Class.forName("androidx.compose.material3.SurfaceKt").methods.first { it.name == "Surface-T9BRK9s" }
    private val text = Class.forName("androidx.compose.material3.TextKt").methods.first { it.name == "Text-Nvy7gAk" }
    private val dialog = Class.forName("androidx.compose.material3.AndroidAlertDialog_androidKt").methods.first { it.name == "AlertDialog-Oix01E0" }

    /** Surface: contentColor, the second elevation and border stay at their defaults. */
    @JvmStatic fun Surface(m: Modifier?, shape: Shape?, color: Long, elevation: Float, content: Function2<*, *, *>, c: Composer, changed: Int, default: Int) { surface.invoke(null, m, shape, color, 0L, elevation, elevation, null, content, c, changed, default) }

    /** Text: autoSize and textDecoration stay at their defaults. */
    @JvmStatic fun Text(s: String?, m: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, c: Composer, changed: Int, default: Int) { text.invoke(null, s, m, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, c, changed, 0, default) }

    /** AlertDialog: no icon, and zero colours and elevation mean the defaults. */
    @JvmStatic fun AlertDialog(onDismiss: Function0<*>, confirm: Function2<*, *, *>, m: Modifier?, dismiss: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?, container: Long, icon: Long, titleColor: Long, textColor: Long, elevation: Float, properties: DialogProperties?, c: Composer, changed: Int) { dialog.invoke(null, onDismiss, confirm, m, dismiss, null, title, text, shape, container, icon, titleColor, textColor, elevation, properties, c, changed, 0, 0x1F10 or (if (m == null) 4 else 0) or (if (dismiss == null) 8 else 0) or (if (title == null) 32 else 0) or (if (text == null) 64 else 0) or (if (shape == null) 128 else 0) or (if (properties == null) 8192 else 0)) }

    /** ColorScheme.background as a packed colour. */
    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()
}
