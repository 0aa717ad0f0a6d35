package d3

import androidx.collection.MutableScatterMap

/** SaveableStateHolderImpl's private state, read for its saver. */
object f_2 {
    private val holder = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
    @JvmStatic fun S(h: Any): MutableMap<Any?, Any?> = @Suppress("UNCHECKED_CAST") (holder.getDeclaredField("savedStates").apply { isAccessible = true }.get(h) as MutableMap<Any?, Any?>)
    @JvmStatic fun T(h: Any): MutableScatterMap<*, *> = holder.getDeclaredField("registries").apply { isAccessible = true }.get(h) as MutableScatterMap<*, *>
}
