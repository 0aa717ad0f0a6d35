package e3

/** Private members of androidx.compose.runtime.snapshots.SnapshotKt. */
object p_2 {
    @JvmStatic val c: Any get() = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getMethod("getLock").invoke(null)!!
    @JvmStatic val i: Any? get() = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers").apply { isAccessible = true }.get(null)
}
