package d3

/** The private androidx.compose.runtime.saveable.SaveableStateHolderImpl(Map). */
object f_2 {
    @JvmStatic operator fun invoke(savedStates: Map<*, *>): Any = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getDeclaredConstructor(MutableMap::class.java).apply { isAccessible = true }.newInstance(savedStates)
}
