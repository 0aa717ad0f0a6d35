/*
 * Exposes a text node's substitution field, which starts null, together with its semantics,
 * measurement and draw invalidations, so that clearing the substitution can be followed by all
 * three.
 */
package text

// foundation's TextStringSimpleNode keeps textSubstitution private (TaskSupplier case 16 clears it): bare
// declaration of the field and of the three invalidations the case then runs on the node.
class TextStringSimpleNodeInternals {
    @JvmField var textSubstitution: Any? = null
    fun invalidateSemantics(): Unit = throw UnsupportedOperationException()
    fun invalidateMeasurement(): Unit = throw UnsupportedOperationException()
    fun invalidateDraw(): Unit = throw UnsupportedOperationException()
}
