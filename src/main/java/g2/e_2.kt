package g2

// A library class of TaskSupplier case 6 (unidentified): bare declaration of what the case calls.
class e_2 { fun t0(): Any? = throw UnsupportedOperationException() }
