package h4

import androidx.collection.MutableObjectList

/** Private statics of androidx.compose.ui.platform.AndroidComposeView. */
object u_2 {
    @JvmField val I1: MutableObjectList<*> = Class.forName("androidx.compose.ui.platform.AndroidComposeView").getDeclaredField("composeViews").apply { isAccessible = true }.get(null) as MutableObjectList<*>
    @JvmField val F1: Class<*>? = Class.forName("androidx.compose.ui.platform.AndroidComposeView").getDeclaredField("systemPropertiesClass").apply { isAccessible = true }.get(null) as Class<*>?
}
