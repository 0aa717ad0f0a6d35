package m2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** material3 Text, whose JVM name Java can't call; autoSize and textDecoration stay at their defaults. */
object n1_2 {
    private val text = Class.forName("androidx.compose.material3.TextKt").methods.first { it.name == "Text-Nvy7gAk" }
    @JvmStatic fun b(s: String?, m: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, c: Composer, changed: Int, default: Int) { text.invoke(null, s, m, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, c, changed, 0, default) }
}
