package a

import android.content.Context
import app.startup.AppBootstrap

object a_2 {
    @JvmStatic fun x(context: Context) = AppBootstrap.createChannels(context)
}
