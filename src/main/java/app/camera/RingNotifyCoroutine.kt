package app.camera

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.branorel.app.MainActivity
import com.branorel.app.R
import com.branorel.app.data.PairingStore
import com.branorel.app.data.RingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pairing.StateCollector
import pairing.StateMapping
import rings.RingInbox
import sound.RingSound

/**
 * Suspend blocks used for ring handling: a fixed pause, observing the pairing state,
 * flushing rings that arrived meanwhile, and a positive-count check.
 */
object RingNotifyCoroutine {

    /**
     * Length of the pause block, in milliseconds.
     */
    private const val DELAY_MS = 3000L

    val pause: suspend CoroutineScope.() -> Unit = {
        delay(DELAY_MS)
    }

    val observePairing: suspend CoroutineScope.() -> Unit = {
        val state = PairingStore.state
        q9.a0_2.h(StateMapping(state, 0)).n(StateCollector.INSTANCE)
    }

    /**
     * The 600 ms wait lets rings that arrive within it join the same flush.
     */
    val flushMissedRings: suspend CoroutineScope.() -> Unit = {
        delay(600L)
        val pending = RingInbox.pending
        val list: List<Pair<RingType, String>>
        synchronized(pending) {
            // Copy and clear run under one lock on pending, so other code locking pending sees the
            // whole batch or none of it.
            list = o8.m_2.P0(pending)
            pending.clear()
        }
        if (!list.isEmpty()) {
            // Type and sender come from the one entry picked by o8.m_2.I0; the count covers the
            // whole list.
            val (type, fromName) = o8.m_2.I0(list)
            // STARTED or later plays the sound and reports the batch size in the app.
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                RingSound.play(RingInbox.app, type)
                PairingStore.onIncomingRing(type, fromName, list.size)
            } else {
                // Not in the foreground: post one grouped missed-ring notification instead
                val context = RingInbox.app
                val size = list.size
                // The permission check applies only on API 33+; size is always above zero here
                // because the list is non-empty.
                if ((Build.VERSION.SDK_INT < 33
                            || d0.i_2.k(context, "android.permission.POST_NOTIFICATIONS") == 0) && size > 0) {
                    val title = if (size == 1) {
                        context.getString(R.string.notif_missed_one)
                    } else {
                        context.getString(R.string.notif_missed_title, size)
                    }
                    // Falls back to the anonymous text when k9.g_2.d0 holds for fromName.
                    val text = if (!k9.g_2.d0(fromName)) {
                        context.getString(R.string.notif_from, fromName)
                    } else {
                        context.getString(R.string.notif_anonymous)
                    }
                    val builder = k5.d_2(context, "rings_missed")
                    builder.o.icon = R.drawable.ic_ring_notification
                    builder.e = k5.d_2.b(title)
                    builder.f = k5.d_2.b(text)
                    builder.h = size
                    builder.c(16)
                    // Android 12+ requires a mutability flag on a PendingIntent; with request code
                    // 0 and FLAG_UPDATE_CURRENT, each flush updates the same intent.
                    val contentIntent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, MainActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.g = contentIntent
                    val notification = builder.a()
                    // Every flush posts with the same id, 1001.
                    k5.k(context).a(1001, notification)
                }
            }
        }
    }

    /**
     * Zero and negative counts give false.
     */
    val isPositive: suspend (Int) -> Boolean = { count ->
        count > 0
    }
}
