package d0

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.branorel.app.notification.PairActionReceiver
import kotlin.coroutines.CoroutineContext

object i_2 {
    @JvmStatic fun G(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
    @JvmStatic fun k(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
    @JvmStatic fun A(context: Context, action: String, uid: String): Intent = Intent(context, PairActionReceiver::class.java).setAction(action).putExtra("uid", uid)
}
