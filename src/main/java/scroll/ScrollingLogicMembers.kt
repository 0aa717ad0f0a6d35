/*
 * Calls scroll-logic members by their full JVM names through one reflective helper, passing and
 * returning offsets as packed Long values and scalars as Float.
 */
package scroll

/** foundation's ScrollingLogic members that Java can't call (value-class names, private state), reached by reflection. */
object ScrollingLogicMembers {
    private val logicClass = Class.forName("androidx.compose.foundation.gestures.ScrollingLogic")
    /**
     * On every call it searches the public methods and takes the first with a matching name. first
     * throws NoSuchElementException when none matches, and the Long and Float arguments are boxed
     * for invoke.
     */
    private fun call(name: String, target: Any?, vararg args: Any?): Any? = logicClass.methods.first { it.name == name }.invoke(target, *args)
    @JvmStatic fun reverseIfNeeded(logic: Any, offset: Long): Long = call("reverseIfNeeded-MK-Hz9U", logic, offset) as Long
    @JvmStatic fun toOffset(logic: Any, value: Float): Long = call("toOffset-tuRUvjQ", logic, value) as Long
    @JvmStatic fun singleAxisOffset(logic: Any, offset: Long): Long = call("singleAxisOffset-MK-Hz9U", logic, offset) as Long
    @JvmStatic fun toFloat(logic: Any, offset: Long): Float = call("toFloat-k-4lQ0M", logic, offset) as Float
    /**
     * The static accessor takes the logic as its first argument, so the target is null.
     */
    @JvmStatic fun performScroll(logic: Any, scope: Any?, offset: Long, source: Int): Long = call("access\$performScroll-3eAAhYA", null, logic, scope, offset, source) as Long
    @JvmStatic fun scrollScope(logic: Any): Any? = call("access\$getOuterStateScope\$p", null, logic)
    /** The ScrollingLogic that a pan state belongs to (its outer instance). */
    @JvmStatic fun outerLogic(panState: Any): Any = panState.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(panState)
}
