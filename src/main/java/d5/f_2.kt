package d5

// The box TaskSupplier case 22 wraps its lerp in (unidentified): bare declaration.
class f_2(@JvmField val value: Float)
