/*
 * Reads a lazy list item provider's interval content through one reflected field, which is looked
 * up and unlocked once when the object initializes.
 */
package lazy

/** LazyListItemProviderImpl (package-private): its private intervalContent, a LazyListIntervalContent. */
object LazyListItemProviders {
    /**
     * If the class or the field is not found, initialization of the object fails.
     */
    private val intervalContent = Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl")
        .getDeclaredField("intervalContent").apply { isAccessible = true }
    @JvmStatic fun intervalContent(provider: Any): Any = intervalContent.get(provider)!!
}
