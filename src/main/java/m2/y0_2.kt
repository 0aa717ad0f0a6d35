package m2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

/** material3 AlertDialog, whose JVM name Java can't call; no icon, and zero colours and elevation mean the defaults. */
object y0_2 {
    private val dialog = Class.forName("androidx.compose.material3.AndroidAlertDialog_androidKt").methods.first { it.name == "AlertDialog-Oix01E0" }
    @JvmStatic fun a(onDismiss: Function0<*>, confirm: Function2<*, *, *>, m: Modifier?, dismiss: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?, container: Long, icon: Long, titleColor: Long, textColor: Long, elevation: Float, properties: DialogProperties?, c: Composer, changed: Int) { dialog.invoke(null, onDismiss, confirm, m, dismiss, null, title, text, shape, container, icon, titleColor, textColor, elevation, properties, c, changed, 0, 0x1F10 or (if (m == null) 4 else 0) or (if (dismiss == null) 8 else 0) or (if (title == null) 32 else 0) or (if (text == null) 64 else 0) or (if (shape == null) 128 else 0) or (if (properties == null) 8192 else 0)) }
}
