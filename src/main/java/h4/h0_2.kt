package h4

/** The private AndroidComposeView.Companion.isShowingLayoutBounds. */
object h0_2 {
    @JvmStatic fun n(): Boolean = Class.forName("androidx.compose.ui.platform.AndroidComposeView\$Companion").getDeclaredMethod("getIsShowingLayoutBounds").apply { isAccessible = true }.invoke(Class.forName("androidx.compose.ui.platform.AndroidComposeView").getField("Companion").get(null)) as Boolean
}
