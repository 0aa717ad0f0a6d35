package c2

// A library constant of TaskSupplier case 11 (unidentified): bare declaration.
object c_2 { @JvmField val b: Any? = null }
