/*
 * Holds suspend lambdas for ring handling that callers run inside a coroutine scope.
 * observePairing maps PairingStore.state through StateMapping and passes each distinct value to
 * StateCollector.INSTANCE. flushMissedRings drains the shared RingInbox.pendingReplays list and
 * either plays the ring in the foreground or posts one grouped notification. pause and isPositive
 * are small helpers: a 3000 ms delay and a count check.
 */
package app.camera

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.branorel.app.MainActivity
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.network.ConnectionStateListener as StateCollector
import app.network.WrappedFlow as StateMapping
import app.state.AppState as RingInbox
import app.feedback.RingPlayer as RingSound
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspend blocks used for ring handling: a fixed pause, observing the pairing state,
 * flushing rings that arrived meanwhile, and a positive-count check.
 */
object RingNotifyCoroutine {

    private const val DELAY_MS = 3000L

    val pause: suspend CoroutineScope.() -> Unit = {
        delay(DELAY_MS)
    }

    /**
     * Collect suspends for as long as the calling coroutine stays active, and distinctUntilChanged
     * keeps the collector from seeing the same mapped value twice in a row.
     */
    val observePairing: suspend CoroutineScope.() -> Unit = {
        val state = PairingStore.state
        StateMapping(state, 0).distinctUntilChanged().collect(StateCollector.INSTANCE)
    }

    /**
     * The 600 ms wait comes before draining, so rings added during it land in this same flush.
     */
    val flushMissedRings: suspend CoroutineScope.() -> Unit = {
        delay(600L)
        val pending = RingInbox.pendingReplays
        val list: List<Pair<RingType, String>>
        synchronized(pending) {
            // Copy and clear share one lock on the list, so a ring added by a writer that locks
            // the same list falls into this batch or the next one, not between the two steps.
            list = pending.toList()
            pending.clear()
        }
        if (!list.isEmpty()) {
            // Type and sender come from the last entry; the count covers the
            // whole list.
            val (type, fromName) = list.last()
            // STARTED or RESUMED counts as foreground; for example, three queued rings give size 3
            // with the last ring's type and sender.
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                RingSound.play(RingInbox.app, type)
                PairingStore.onIncomingRing(type, fromName, list.size)
            } else {
                // Not in the foreground: post one grouped missed-ring notification instead
                val context = RingInbox.app
                val size = list.size
                // Android versions before 13 have no runtime notification permission, so only
                // newer versions check POST_NOTIFICATIONS; when it is denied nothing is posted and
                // the drained rings are not kept.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) && size > 0) {
                    // One ring uses the singular title; four rings pass 4 as the format argument.
                    val title = if (size == 1) {
                        context.getString(R.string.notif_missed_one)
                    } else {
                        context.getString(R.string.notif_missed_title, size)
                    }
                    // Falls back to the anonymous text when fromName is blank.
                    val text = if (!fromName.isBlank()) {
                        context.getString(R.string.notif_from, fromName)
                    } else {
                        context.getString(R.string.notif_anonymous)
                    }
                    val builder = NotificationCompat.Builder(context, "rings_missed")
                    builder.setSmallIcon(R.drawable.ic_ring_notification)
                    builder.setContentTitle(title)
                    builder.setContentText(text)
                    // The batch size is set as the notification number, and auto-cancel dismisses
                    // the notification once it is tapped.
                    builder.setNumber(size)
                    builder.setAutoCancel(true)
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to
                    // MainActivity across flushes; FLAG_IMMUTABLE keeps receivers from changing
                    // the intent.
                    val contentIntent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, MainActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.setContentIntent(contentIntent)
                    val notification = builder.build()
                    // Reusing the same id makes each flush replace the previous missed-ring
                    // notification rather than adding another one.
                    NotificationManagerCompat.from(context).notify(1001, notification)
                }
            }
        }
    }

    /**
     * Gives true for 1 or more; zero and negative counts give false.
     */
    val isPositive: suspend (Int) -> Boolean = { count ->
        count > 0
    }
}
