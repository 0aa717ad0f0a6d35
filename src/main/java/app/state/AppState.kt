/*
 * Shared singletons for realtime ring handling that live as long as the process, with their
 * background work run on one scope.
 */
package app.state

import android.content.Context
import app.camera.RingNotifyCoroutine
import com.branorel.app.data.RingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Process-wide state of the realtime ring handling (also named realtime.AppState and rings.RingInbox). */
object AppState {
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var app: Context
    val seenRingIds = ArrayDeque<Long>()
    val pendingReplays = mutableListOf<Pair<RingType, String>>()
    var replayJob: Job? = null
    /**
     * SupervisorJob keeps one failing child from cancelling the scope and its siblings; Default
     * runs the work on the background pool.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    suspend fun flushReplays() = RingNotifyCoroutine.flushMissedRings(scope)
}
