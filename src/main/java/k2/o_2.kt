package k2

import android.view.textclassifier.TextClassificationContext

/** Outlined TextClassificationContext helpers of compose-foundation. */
object o_2 {
    @JvmStatic fun C() = Unit
    @JvmStatic fun m(packageName: String, widgetType: String): TextClassificationContext.Builder = TextClassificationContext.Builder(packageName, widgetType)
}
