package u1

/** LazyListItemProviderImpl (package-private): its private intervalContent, a LazyListIntervalContent. */
object i_2 {
    private val intervalContent = Class.forName("androidx.compose.foundation.lazy.LazyListItemProviderImpl")
        .getDeclaredField("intervalContent").apply { isAccessible = true }
    @JvmStatic fun b(provider: Any): Any = intervalContent.get(provider)!!
}
