/*
 * Declares a snapshot observation tracker and a recomposer shape. The tracker keeps pending
 * value-and-scope changes, an observation map and a set of invalidated scopes. The recomposer
 * pairs a state flow with its own lock object and a nullable close cause.
 */
package runtime

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import kotlinx.coroutines.flow.MutableStateFlow
import scopes.TrackedScope

// compose-runtime internals whose members are private (Recomposer's stateLock/closeCause/_state) or unidentified
// (a snapshot-observation tracker): bare declarations of what DispatchFunction cases 22-25 use.
class ObservationTracker {
    @JvmField val pendingChanges = ArrayList<PendingChange>()
    @JvmField val observations = MutableScatterMap<Any, Any>()
    @JvmField val invalidations = MutableScatterSet<TrackedScope>()
}

class PendingChange(@JvmField val value: Any?, @JvmField val scope: TrackedScope)

class Recomposer(@JvmField val state: MutableStateFlow<androidx.compose.runtime.Recomposer.State>) {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
}
