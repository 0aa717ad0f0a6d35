/*
 * Static precondition checks that take the message before the condition, so call sites must keep
 * that order.
 */
package checks

// androidx.core's Preconditions as PipelineState calls it (message first): bare declaration.
object Checks {
    @JvmStatic fun checkArgument(message: String, condition: Boolean): Unit = throw UnsupportedOperationException()
    @JvmStatic fun checkState(message: String, condition: Boolean): Unit = throw UnsupportedOperationException()
}
