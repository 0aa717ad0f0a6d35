/*
 * A source with one boolean flag that starts false, and a reader that takes such a source and
 * returns a nullable value.
 */
package tasks

// Library internals of TaskSupplier case 11 (unidentified): bare declarations of what the case uses.
class FlaggedValueSource { @JvmField var f0: Boolean = false }
object FlaggedValueReader { @JvmStatic fun b(node: FlaggedValueSource): Any? = throw UnsupportedOperationException() }
