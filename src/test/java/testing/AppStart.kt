package testing

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.branorel.app.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the server replacement on 127.0.0.1:${stub.port} (default 8787) and the app under
 * Robolectric, with the steps of -Dstart run in order. It prints the texts on the screen after the
 * start and after each step. Steps, separated by ";": open <link> | tap <text or description> |
 * type <text> | back | wait <seconds> | grant | deny (answers the last permission request). A partner can be played meanwhile with HTTP calls to the port.
 *
 *     mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart="tap Menu; wait 2"
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Stub.start(Integer.getInteger("stub.port", 8787))
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Screen.watch()
        Screen.installProviders()
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle()
        show("start")
        for (step in System.getProperty("start", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val arg = step.substringAfter(' ', "")
            when (step.substringBefore(' ')) {
                "open" -> app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "tap" -> Screen.tap(arg)
                "type" -> Screen.type(arg)
                "back" -> app.get().onBackPressedDispatcher.onBackPressed()
                "grant", "deny" -> app.get().let { a ->
                    val asked = shadowOf(a).lastRequestedPermission
                    if (step == "grant") shadowOf(a.application).grantPermissions(*asked.requestedPermissions)
                    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { if (step == "grant") 0 else -1 })
                }
                "wait" -> runCatching { Screen.waitFor((arg.toDouble() * 1000).toLong()) { false } }
                else -> error("unknown step: $step")
            }
            Screen.idle()
            show(step)
        }
        Stub.server.close()
    }

    private fun show(step: String) = println("== $step\n" + Screen.texts().joinToString("\n") { "  $it" })
}
