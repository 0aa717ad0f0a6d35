/*
 * Reads private statics of AndroidComposeView by reflection: the shared list of compose views,
 * fetched once, and the companion's layout-bounds flag, which is looked up again on every call.
 */
package platform

import androidx.collection.MutableObjectList

/** Private statics of androidx.compose.ui.platform.AndroidComposeView and its companion. */
object AndroidComposeViews {
    /**
     * This is read once at initialization, so the field holds the list object the view class
     * keeps, not a snapshot of its contents.
     */
    @JvmField val composeViews: MutableObjectList<*> = Class.forName("androidx.compose.ui.platform.AndroidComposeView").getDeclaredField("composeViews").apply { isAccessible = true }.get(null) as MutableObjectList<*>

    /** The companion's isShowingLayoutBounds. */
    @JvmStatic fun isShowingLayoutBounds(): Boolean = Class.forName("androidx.compose.ui.platform.AndroidComposeView\$Companion").getDeclaredMethod("getIsShowingLayoutBounds").apply { isAccessible = true }.invoke(Class.forName("androidx.compose.ui.platform.AndroidComposeView").getField("Companion").get(null)) as Boolean
}
