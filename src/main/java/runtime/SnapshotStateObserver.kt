/*
 * Declares a snapshot state observer that keeps a vector of observed-scope maps, guarded by a lock
 * object, together with a flag for sending notifications, and that can drain changes. Each map
 * pairs an on-changed callback with a set of invalidated values.
 */
package runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector

// runtime's SnapshotStateObserver and its ObservedScopeMap keep the state that TaskSupplier case 9
// (sendNotifications) works on private: bare declarations of what the case uses.
class SnapshotStateObserver(@JvmField val observedScopeMaps: MutableVector<ObservedScopeMap>) {
    @JvmField val observedScopeMapsLock = Any()
    @JvmField var sendingNotifications = false
    fun drainChanges(): Boolean = throw UnsupportedOperationException()
}
class ObservedScopeMap(@JvmField val onChanged: (Any) -> Unit, @JvmField val invalidated: MutableScatterSet<Any>)
