package e3

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.collection.MutableVector

// runtime's SnapshotStateObserver and its ObservedScopeMap keep the state that TaskSupplier case 9
// (sendNotifications) works on private: bare declarations of what the case uses.
class y_2(@JvmField val observedScopeMaps: MutableVector<x_2>) {
    @JvmField val observedScopeMapsLock = Any()
    @JvmField var sendingNotifications = false
    fun drainChanges(): Boolean = throw UnsupportedOperationException()
}
class x_2(@JvmField val onChanged: (Any) -> Unit, @JvmField val invalidated: MutableScatterSet<Any>)
