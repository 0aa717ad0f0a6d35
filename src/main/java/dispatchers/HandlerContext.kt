package dispatchers

import android.os.Handler

// kotlinx-coroutines-android's HandlerContext keeps its handler private: bare declaration (DispatchFunction case 18).
class HandlerContext(@JvmField val handler: Handler)
