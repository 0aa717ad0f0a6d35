package tasks

// A library constant of TaskSupplier case 11 (unidentified): bare declaration.
object FlaggedValueDefaults { @JvmField val fallback: Any? = null }
