package scroll

/** foundation's ScrollingLogic members that Java can't call (value-class names, private state), reached by reflection. */
object RenderLayer {
    private val logic = Class.forName("androidx.compose.foundation.gestures.ScrollingLogic")
    private fun call(name: String, target: Any?, vararg args: Any?): Any? = logic.methods.first { it.name == name }.invoke(target, *args)
    @JvmStatic fun reverseIfNeeded(layer: Any, offset: Long): Long = call("reverseIfNeeded-MK-Hz9U", layer, offset) as Long
    @JvmStatic fun toOffset(layer: Any, value: Float): Long = call("toOffset-tuRUvjQ", layer, value) as Long
    @JvmStatic fun singleAxisOffset(layer: Any, offset: Long): Long = call("singleAxisOffset-MK-Hz9U", layer, offset) as Long
    @JvmStatic fun toFloat(layer: Any, offset: Long): Float = call("toFloat-k-4lQ0M", layer, offset) as Float
    @JvmStatic fun performScroll(layer: Any, scope: Any?, offset: Long, source: Int): Long = call("access\$performScroll-3eAAhYA", null, layer, scope, offset, source) as Long
    @JvmStatic fun scrollScope(layer: Any): Any? = call("access\$getOuterStateScope\$p", null, layer)
    @JvmStatic fun layer(panState: Any): Any = panState.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(panState)
}
