/*
 * Builds a saveable state holder from a saved-state map, and reads back its saved states and
 * registries. On each call it uses reflection to unlock the private constructor or field.
 */
package saveable

import androidx.collection.MutableScatterMap

/** The private androidx.compose.runtime.saveable.SaveableStateHolderImpl: its constructor, and its private state read for its saver. */
object SaveableStateHolderImpl {
    private val holder = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
    /**
     * The constructor taking a MutableMap is matched, and any exception it throws arrives wrapped
     * in InvocationTargetException.
     */
    @JvmStatic operator fun invoke(savedStates: Map<*, *>): Any = holder.getDeclaredConstructor(MutableMap::class.java).apply { isAccessible = true }.newInstance(savedStates)
    @JvmStatic fun savedStates(h: Any): MutableMap<Any?, Any?> = @Suppress("UNCHECKED_CAST") (holder.getDeclaredField("savedStates").apply { isAccessible = true }.get(h) as MutableMap<Any?, Any?>)
    @JvmStatic fun registries(h: Any): MutableScatterMap<*, *> = holder.getDeclaredField("registries").apply { isAccessible = true }.get(h) as MutableScatterMap<*, *>
}
