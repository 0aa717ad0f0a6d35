package p2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater members that Java can't call (their JVM names carry a value-class suffix). */
@Suppress("UNCHECKED_CAST")
object q_2 {
    @JvmStatic fun z(block: Function2<*, *, *>, value: Any?, c: Composer) = Updater<Any?>(c).set(value, block as Any?.(Any?) -> Unit)
    @JvmStatic fun v(c: Composer, block: Function1<*, *>) = Updater<Any?>(c).reconcile(block as Any?.() -> Unit)
}
