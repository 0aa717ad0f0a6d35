/*
 * Reaches the snapshot lock and the global write observers by reflection, repeating the class
 * lookup on every read.
 */
package runtime

/** Private members of androidx.compose.runtime.snapshots.SnapshotKt. */
object Snapshots {
    /**
     * getLock is found among the public methods, so no access change is needed, and the !! throws
     * if it returns null.
     */
    @JvmStatic val lock: Any get() = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getMethod("getLock").invoke(null)!!
    @JvmStatic val globalWriteObservers: Any? get() = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }.get(null)
}
