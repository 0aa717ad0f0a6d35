package n2

// Library internals of TaskSupplier case 22 (a fraction-driven lerp between two constants; unidentified): bare declarations.
class n_2 { fun a(): Float = throw UnsupportedOperationException() }
object o_2 { @JvmField val d: Float = 0f; @JvmField val e: Float = 0f }
