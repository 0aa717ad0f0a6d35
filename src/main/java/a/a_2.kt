package a

import android.content.Context
import android.util.Log
import app.startup.AppBootstrap

object a_2 {
    @JvmStatic fun x(context: Context) = AppBootstrap.createChannels(context)
    @JvmStatic fun O(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)
    @JvmStatic fun S(element: Any?): List<Any?> = listOf(element)
}
