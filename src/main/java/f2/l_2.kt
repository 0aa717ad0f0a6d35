package f2

// Library internals of TaskSupplier case 11 (unidentified): bare declarations of what the case uses.
class l_2 { @JvmField var f0: Boolean = false }
object j_2 { @JvmStatic fun b(node: l_2): Any? = throw UnsupportedOperationException() }
