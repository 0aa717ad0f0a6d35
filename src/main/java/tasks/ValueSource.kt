package tasks

// A library class of TaskSupplier case 6 (unidentified): bare declaration of what the case calls.
class ValueSource { fun t0(): Any? = throw UnsupportedOperationException() }
