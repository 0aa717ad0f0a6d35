/*
 * Drives one Robolectric run of the app from a step list. start brings up the stub server, zeroes
 * animations, registers window watching and the startup provider, and marks the sounds loaded, and
 * only then builds MainActivity, so every hook is in place before the first frame. Each step is
 * dispatched on its first word. Every step, like the start itself, is followed by the same three
 * calls: Screen.idle settles the frames, runServices plays the service lifecycle, and show prints
 * and clears what happened. show and answer share asked: show records the latest permission
 * request, and answer replies to it and clears it.
 */
package testing

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.VibratorManager
import android.provider.Settings
import app.feedback.RingPlayer
import com.branorel.app.MainActivity
import com.branorel.app.data.RingType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator

/**
 * The start: the server replacement on 127.0.0.1:${stub.port} (default 8787) and the app under
 * Robolectric, with the steps of -Dstart run in order. Steps, separated by ";": open <link> |
 * tap <text or description> | type <text> | back | wait <seconds> | grant | deny (answers the last
 * permission request) | leave | return | notification <title>#<action>. After the start and after
 * each step it prints the texts on the screen, what the pairing QR code holds, the posted
 * notifications, the screens that the app opened, and the sounds, vibrations and toasts since the
 * last step. A partner can be played meanwhile with HTTP calls to the port.
 *
 *     mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart="tap Menu; wait 2"
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * The Robolectric application whose shadows record started services and activities, granted
     * permissions and posted notifications.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One controller per service class name, so a second start of a running service reaches the
     * same instance with another onStartCommand, as on a device, instead of creating a new one.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * The permission request that show saw last; answer consumes it, so a second grant or deny
     * without a new request fails with "no permission request".
     */
    private var asked: Intent? = null

    @Test
    fun start() {
        // The port comes from -Dstub.port, or 8787 when that is unset; the server and its base-URL
        // property are up before the activity is built.
        Stub.start(Integer.getInteger("stub.port", 8787))
        // A scale of 0 makes animators that honour the setting finish at once, so a step does not
        // have to wait out transitions.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Must run before buildActivity, or the activity's Compose root is never recorded and the
        // screen reads empty.
        Screen.watch()
        Screen.installProviders()
        // Runs before the activity exists; if RingPlayer.soundPool is still null here, nothing is
        // marked loaded.
        loadSounds()
        // setup() takes the activity through create, start, resume and visible in one call.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.idle()
        // Services that the app started while coming up are created and run only here, after the
        // frames have settled.
        runServices()
        show("start")
        // Steps are split on ';', trimmed, and blanks are dropped: "tap Menu; wait 2;" runs "tap
        // Menu" then "wait 2". With -Dstart unset, only the start is shown.
        for (step in System.getProperty("start", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // Everything after the first space, inner spaces kept: "tap Pair now" gives "Pair
            // now", and a step with no space gives "".
            val arg = step.substringAfter(' ', "")
            // notification splits its argument at the first '#': "Ring#Answer" finds the
            // notification titled Ring and sends the PendingIntent of its action Answer, throwing
            // NoSuchElementException if either is missing. wait converts seconds to milliseconds
            // ("wait 1.5" is 1500). Its check never holds, so it always runs the full time,
            // running services each frame, and runCatching swallows the timeout error. open goes
            // to onNewIntent of the running activity rather than starting a new one.
            when (step.substringBefore(' ')) {
                "open" -> main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
                "tap" -> Screen.tap(arg)
                "type" -> Screen.type(arg)
                "back" -> main.get().onBackPressedDispatcher.onBackPressed()
                "grant", "deny" -> answer(main.get(), step == "grant")
                "leave" -> main.pause().stop()
                "return" -> main.restart().resume()
                "notification" -> notifications().first { title(it) == arg.substringBefore('#') }
                    .actions.first { it.title.toString() == arg.substringAfter('#') }.actionIntent.send()
                "wait" -> runCatching { Screen.waitFor((arg.toDouble() * 1000).toLong()) { runServices(); false } }
                else -> error("unknown step: $step")
            }
            // Every step gets the same settling, so its effects are printed with that step and not
            // with the next.
            Screen.idle()
            runServices()
            show(step)
        }
        // The server is closed only after the last step has run.
        Stub.server.close()
    }

    /** Answers the pending permission request as the system's dialog does, through the activity's result path. */
    private fun answer(activity: Activity, grant: Boolean) {
        val request = asked ?: error("no permission request")
        // The permission names come from the request intent itself, so the reply covers exactly
        // what the app asked for.
        val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
        // Only a grant changes the application's permissions; on deny they stay as they were, so
        // permission checks keep reporting what they did before.
        if (grant) shadowOf(app).grantPermissions(*names)
        // The result mirrors the system dialog's: the names plus one code per name, 0
        // (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), so granting two permissions sends [0,
        // 0]. It arrives through the activity's result path, as a startActivityForResult reply
        // does.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (grant) 0 else -1 }))
        asked = null
    }

    /** What Android does with the services that the app starts and stops. */
    private fun runServices() {
        // Drains every start recorded since the last call; each poll removes one entry, so none is
        // handled twice.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            // The intent must be explicit, because component!! throws for an implicit one; the
            // class is loaded by name from the app's class loader.
            @Suppress("UNCHECKED_CAST") val type = app.classLoader.loadClass(intent.component!!.className) as Class<Service>
            // create runs once per class; every start, the first included, then delivers its
            // intent to onStartCommand with flags 0 and start id 1.
            services.getOrPut(type.name) { Robolectric.buildService(type, intent).create() }.withIntent(intent).startCommand(0, 1)
        }
        // Services stopped through stopService are destroyed and forgotten; a stop for a class
        // never started here is ignored.
        while (true) services.remove((shadowOf(app).nextStoppedService ?: break).component!!.className)?.destroy()
        // Services that stopped themselves are destroyed too. filter copies the matches first, so
        // the map can be changed inside forEach without a ConcurrentModificationException.
        services.values.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services.remove(it.get().javaClass.name); it.destroy() }
    }

    /** The device's part of sound, which Robolectric's pool leaves out: each sample that the app loads reports loaded. */
    private fun loadSounds() = RingPlayer.soundPool?.let { pool -> RingType.entries.forEach { shadowOf(pool).notifyResourceLoaded(it.soundRes, true) } }

    /** What the device played or showed since the last step. */
    private fun played() {
        // Each playback of a RingType's sample prints one line with the resource's entry name.
        // clearPlayed follows the count, so the next step reports only its own playbacks; a null
        // pool prints no sounds.
        RingPlayer.soundPool?.let { pool ->
            for (type in RingType.entries) repeat(shadowOf(pool).getResourcePlaybacks(type.soundRes).size) { println("  [sound] " + app.resources.getResourceEntryName(type.soundRes)) }
            shadowOf(pool).clearPlayed()
        }
        // The pattern is the last one set on the default vibrator. A null pattern prints nothing,
        // and reset clears the pattern so a vibration is reported once.
        shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator).pattern?.let { println("  [vibration] " + it.joinToString()); ShadowVibrator.reset() }
        // Only the latest toast's text is printed, even when several were shown since the last
        // step; reset empties the count.
        if (ShadowToast.shownToastCount() > 0) { println("  [toast] " + ShadowToast.getTextOfLatestToast()); ShadowToast.reset() }
    }

    /**
     * Every notification currently posted, not only new ones, so a notification appears in each
     * step's output until it is cancelled.
     */
    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * A notification without a title yields the string "null", because Kotlin's toString on a null
     * receiver returns it.
     */
    private fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    private fun show(step: String) {
        // A header line with the step, then each text indented by two spaces, with disabled
        // controls already marked by Screen.texts.
        println("== $step\n" + Screen.texts().joinToString("\n") { "  $it" })
        // The QR code is decoded only while its label is shown. runCatching drops any failure to
        // find or decode the image, so in that case the line is simply absent.
        if (Screen.has(CODE)) runCatching { println("  [code] " + Screen.code(CODE)) }
        for (n in notifications()) {
            // A missing text prints as empty, and a notification without actions prints no
            // brackets.
            println("  [notification] ${title(n)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}" + n.actions.orEmpty().joinToString("") { " [${it.title}]" })
        }
        // The activity starts recorded since the last step are drained, so each is reported once,
        // and they are reversed before printing.
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach {
            // A runtime permission request reaches the system as an activity start with this
            // action. It is kept for answer rather than reported as an opened screen; if several
            // arrive in one step, the last one printed is the one kept.
            if (it.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                asked = it
                println("  [asks] ${it.getStringArrayExtra(PERMISSION_NAMES)!!.joinToString()}")
            } else println("  [opened] ${it.action} ${it.data ?: it.component?.className ?: ""}")
        }
        // Called last, so sounds, vibrations and toasts close each block.
        played()
    }

    private companion object {
        /**
         * The label by which show checks for the QR image and Screen.code locates it.
         */
        const val CODE = "Your pairing QR code"
        /**
         * The extra that holds the requested names; it is read from the request and echoed back in
         * the result.
         */
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
