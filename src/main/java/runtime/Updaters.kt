/*
 * Lets Java run Updater's set and reconcile on a Composer by wrapping the composer and casting the
 * Java function objects to the receiver-lambda types that Updater takes.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater members that Java can't call (their JVM names carry a value-class suffix). */
@Suppress("UNCHECKED_CAST")
object Updaters {
    @JvmStatic fun set(block: Function2<*, *, *>, value: Any?, c: Composer) = Updater<Any?>(c).set(value, block as Any?.(Any?) -> Unit)
    @JvmStatic fun reconcile(c: Composer, block: Function1<*, *>) = Updater<Any?>(c).reconcile(block as Any?.() -> Unit)
}
