/*
 * Runs one of several unrelated conversions or handlers chosen by the arity field, with the input
 * passed through invoke's single argument and cast to whatever that case expects. The cases do
 * several jobs: they filter text-processing activities, test for night mode, render arrays as text
 * and draw horizontal lines. They also turn Offset, Dp, DpOffset, Size, Int and Float values into
 * animation vectors and back. The largest case reads incoming JSON messages and routes them into
 * PairingStore, AppState, RingPlayer and notifications. The class keeps no state of its own beyond
 * arity, and the JSON case reads and writes shared AppState fields.
 */
package app.handlers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.os.Build
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.feedback.RingPlayer
import app.network.ConnectionMonitor
import app.network.ConnectionState
import app.network.HistoryItem
import app.network.Peer
import com.branorel.app.MainActivity
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import com.branorel.app.notification.PairActionReceiver
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.state.AppState
import app.theme.Palette
import runtime.Snapshots
import saveable.SaveableStateHolderImpl
import text.SelectionMagnifier

/**
 * The arity value selects which conversion or handler runs. It is a case selector, not a parameter
 * count, and every case casts argument to the type that case expects.
 */
class DispatchLambda(@JvmField val arity: Int) :
    kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Every case casts the argument without checking it, so a value of the wrong type throws
     * ClassCastException. Any arity not matched below, including negative ones, falls to the final
     * branch, which converts an AnimationVector2D to a Size.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (arity) {
        // Case 0 asks the package manager for activities that accept a PROCESS_TEXT intent with
        // plain text and returns only those this app may start.
        0 -> {
            val context = argument as Context
            val activities = context.packageManager.queryIntentActivities(
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
            )
            // The list is sized to the query result as an upper bound, since skipped entries make
            // the final list shorter.
            val result = ArrayList<ResolveInfo>(activities.size)
            for (index in 0 until activities.size) {
                val info = activities[index]
                // Other apps' activities are only usable when exported and permitted
                if (context.packageName != info.activityInfo.packageName) {
                    val activityInfo = info.activityInfo
                    if (!activityInfo.exported) continue
                    // A null permission means the activity requires none, so it is kept.
                    val permission = activityInfo.permission
                    if (permission != null &&
                        context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    ) continue
                }
                result.add(info)
            }
            result
        }
        1 -> argument as androidx.window.layout.WindowMetricsCalculator
        2 -> {
            argument as Unit
            true
        }
        3 -> {
            argument as Boolean
            Unit
        }
        // Masking uiMode with 0x30 keeps the night-mode bits, and 32 is the "night yes" value, so
        // both "not night" and "undefined" return false.
        4 -> ((argument as Resources).configuration.uiMode and 0x30) == 32
        // Elements are converted by a new DispatchLambda(5), so nested arrays recurse: arrayOf(1,
        // arrayOf(2, 3)) becomes "[1, [2, 3]]", using joinToString's default ", " separator.
        5 -> if (argument is Array<*>) {
            argument.joinToString(
                prefix = "[",
                postfix = "]",
                transform = DispatchLambda(5) as (Any?) -> CharSequence
            )
        } else {
            argument.toString()
        }
        6 -> {
            argument as List<*>
            Unit
        }
        7 -> {
            // The argument only serves as a type check; the result is the shared
            // ProcessCameraProvider instance, whatever was passed.
            argument as Void?
            androidx.camera.lifecycle.ProcessCameraProvider.sAppInstance
        }
        8 -> SaveableStateHolderImpl(argument as Map<*, *>)
        9 -> argument
        10 -> {
            // optString returns an empty string when "type" is absent, so such messages fall into
            // the else branch and do nothing; every path of this case returns Unit.
            val json = argument as JSONObject
            when (json.optString("type")) {
                "pair-request" -> run request@{
                    // A request without a "from" object or with a blank uid is dropped before
                    // PairingStore hears of it, while a blank name is still passed on.
                    val from = json.optJSONObject("from") ?: return@request
                    val uid = from.optString("uid")
                    var name = from.optString("name")
                    if (uid.isBlank()) return@request
                    // The store is updated before the foreground check, so an in-app request is
                    // recorded without posting a notification.
                    PairingStore.onIncomingRequest(uid, name)
                    // Only notify while the app is in the background
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@request
                    }
                    val app = AppState.app
                    // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS grant, so
                    // the request stays silent without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                    ) return@request
                    if (name.isBlank()) {
                        name = app.getString(R.string.partner_default)
                    }
                    // Because of FLAG_UPDATE_CURRENT, a later request updates the existing accept
                    // and decline intents, so their buttons deliver the newest uid.
                    val accept = PendingIntent.getBroadcast(
                        app, 1,
                        Intent(app, PairActionReceiver::class.java).setAction("com.branorel.app.PAIR_ACCEPT").putExtra("uid", uid),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val decline = PendingIntent.getBroadcast(
                        app, 2,
                        Intent(app, PairActionReceiver::class.java).setAction("com.branorel.app.PAIR_DECLINE").putExtra("uid", uid),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val builder = NotificationCompat.Builder(app, "pairing")
                        .setSmallIcon(R.drawable.ic_ring_notification)
                        .setContentTitle(app.getString(R.string.notif_pair_title, name))
                        .setContentText(app.getString(R.string.notif_pair_text, name))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                        .setAutoCancel(true)
                        .setContentIntent(
                            PendingIntent.getActivity(
                                app, 0, Intent(app, MainActivity::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        )
                        .addAction(0, app.getString(R.string.pair_accept), accept)
                        .addAction(0, app.getString(R.string.pair_decline), decline)
                    // The fixed id 1002 means a new pairing request replaces any pairing
                    // notification still shown.
                    NotificationManagerCompat.from(app).notify(1002, builder.build())
                }
                "presence" -> PairingStore.onPresence(json.optBoolean("online"))
                "paired" -> {
                    // A "paired" message without a partner object leaves the store unchanged.
                    val partner = json.optJSONObject("partner")
                    if (partner != null) {
                        PairingStore.onPaired(
                            Peer(
                                partner.optString("uid"),
                                partner.optString("name"),
                                partner.optBoolean("online")
                            )
                        )
                    }
                }
                "streak" -> PairingStore.onStreak(json.optInt("days"))
                "unpaired" -> PairingStore.onUnpaired()
                "ring" -> run ring@{
                    // A missing id defaults to -1, and negative ids skip duplicate detection, so
                    // such rings are never filtered as repeats.
                    val id = json.optLong("id", -1L)
                    val type = RingType.fromKey(json.optString("ringType"))
                    val fromName = json.optString("fromName", "")
                    json.optString("at", "")
                    val replayed = json.optBoolean("replayed", false)
                    // Skip rings already seen, remembering at most the last 100 ids
                    if (id >= 0L) {
                        // Ids are appended at the end and evicted from the front, so after 101
                        // distinct ids the first one is dropped and a later ring with that id
                        // would be handled again.
                        val seen = AppState.seenRingIds
                        if (seen.contains(id)) return@ring
                        seen.addLast(id)
                        while (seen.size > 100) {
                            seen.removeFirst()
                        }
                    }
                    if (replayed) {
                        // Replayed rings are collected and handled by a job restarted on each arrival
                        val pending = AppState.pendingReplays
                        // The add holds the list's monitor, so it does not interleave with other
                        // code that locks the same list.
                        synchronized(pending) {
                            pending.add(Pair(type, fromName))
                        }
                        // Cancelling the previous job before launching a new one means a burst of
                        // replayed rings ends with a single job started after the last arrival.
                        AppState.replayJob?.cancel(null)
                        AppState.replayJob = AppState.scope.launch { AppState.flushReplays() }
                        return@ring
                    }
                    // In the foreground the ring sound plays and the store records the ring, while
                    // in the background only a notification is posted and
                    // PairingStore.onIncomingRing is not called.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        RingPlayer.play(AppState.app, type)
                        PairingStore.onIncomingRing(type, fromName)
                    } else {
                        val app = AppState.app
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                            ContextCompat.checkSelfPermission(app, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                        ) {
                            // A blank sender name switches the text to the anonymous string.
                            val text = if (!fromName.isBlank()) {
                                app.getString(R.string.notif_from, fromName)
                            } else {
                                app.getString(R.string.notif_anonymous)
                            }
                            val builder = NotificationCompat.Builder(app, type.channelId)
                                .setSmallIcon(R.drawable.ic_ring_notification)
                                .setContentTitle(type.emoji + " " + app.getString(type.labelRes))
                                .setContentText(text)
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                .setAutoCancel(true)
                                .setContentIntent(
                                    PendingIntent.getActivity(
                                        app, 0, Intent(app, MainActivity::class.java),
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )
                                )
                            // Adding the ring type's ordinal to 2000 gives each ring type its own
                            // notification slot, so a newer ring of the same type replaces the
                            // older one.
                            NotificationManagerCompat.from(app).notify(type.ordinal + 2000, builder.build())
                        }
                    }
                    // Reached only by new, non-replayed rings, which mark the partner online
                    // whether or not a notification was shown.
                    PairingStore.onPresence(true)
                }
                "hello" -> PairingStore.onHello(json.optBoolean("partnerOnline"), json.optInt("streakDays"))
                "pair-declined" -> PairingStore.onPairDeclined()
                else -> {}
            }
            Unit
        }
        11 -> {
            // Case 11 publishes the new connection state to everything observing
            // ConnectionMonitor.state.
            ConnectionMonitor.state.value = argument as ConnectionState
            Unit
        }
        12 -> {
            // The observer list is read and walked while Snapshots.lock is held, and each observer
            // receives the same argument in list order.
            synchronized(Snapshots.lock) {
                val observers = Snapshots.globalWriteObservers as List<*>
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?).invoke(argument)
                }
            }
            Unit
        }
        13 -> {
            @Suppress("INVISIBLE_REFERENCE")
            argument as androidx.compose.runtime.snapshots.SnapshotIdSet
            Unit
        }
        // Case 14 returns the history item's id as the value for this item.
        14 -> (argument as HistoryItem).id
        15 -> {
            argument as List<*>
            Unit
        }
        16 -> {
            argument as androidx.compose.ui.text.input.ImeAction
            Unit
        }
        17 -> {
            val scope = argument as androidx.compose.ui.graphics.drawscope.DrawScope
            // Four lines, a fifth of the canvas height apart, centred vertically
            val step = scope.size.height / 5.0f
            // 2.2 dp is turned into pixels with the draw scope's own density.
            val strokeWidth = with(scope) { Dp(2.2f).toPx() }
            for (index in 0 until 4) {
                val y = (index - 1.5f) * step + scope.size.height / 2.0f
                // Each line runs from x = 0 to the full canvas width at the same y.
                scope.drawLine(
                    androidx.compose.ui.graphics.Color(Palette.line.toULong()),
                    Offset(0.0f, y),
                    Offset(scope.size.width, y),
                    strokeWidth
                )
            }
            Unit
        }
        18 -> {
            val offset = argument as Offset
            // Unspecified offsets map to the shared unspecified vector
            if (offset.isSpecified) {
                // Specified offsets copy x into v1 and y into v2.
                AnimationVector2D(
                    offset.x,
                    offset.y
                )
            } else {
                SelectionMagnifier.UnspecifiedAnimationVector2D
            }
        }
        // Case 19 reverses case 18 for specified values by reading v1 as x and v2 as y.
        19 -> {
            val vector = argument as AnimationVector2D
            Offset(vector.v1, vector.v2)
        }
        20 -> {
            argument as AnimationScope<*, *>
            Unit
        }
        // Cases 21 to 25 wrap a single number in AnimationVector1D or read it back, with Dp
        // carried as its raw value.
        21 -> AnimationVector1D(argument as Float)
        22 -> AnimationVector1D((argument as Int).toFloat())
        // toInt truncates toward zero, so a vector value of 2.9 gives 2 and -2.9 gives -2.
        23 -> (argument as AnimationVector1D).value.toInt()
        24 -> AnimationVector1D((argument as Dp).value)
        // Reverses case 24, so a Dp that goes through both cases comes back unchanged.
        25 -> Dp((argument as AnimationVector1D).value)
        26 -> {
            val offset = argument as DpOffset
            // The Dp components are stored as raw values, so DpOffset(4.dp, 8.dp) becomes a vector
            // of 4 and 8, which case 27 turns back into the same offset.
            AnimationVector2D(
                offset.x.value,
                offset.y.value
            )
        }
        27 -> {
            val vector = argument as AnimationVector2D
            DpOffset(Dp(vector.v1), Dp(vector.v2))
        }
        28 -> {
            // Width goes to v1 and height to v2, the layout the final branch reads back into a
            // Size.
            val size = argument as Size
            AnimationVector2D(
                size.width,
                size.height
            )
        }
        else -> {
            // The final branch turns v1 and v2 back into width and height, and is also taken for
            // any arity outside 0 to 28.
            val vector = argument as AnimationVector2D
            Size(vector.v1, vector.v2)
        }
    }
}
