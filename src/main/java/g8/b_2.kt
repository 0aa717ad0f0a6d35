package g8

// A holder that CameraSuspendLambda case 13 clears after three seconds (unidentified): bare declarations.
class Slot { fun h(value: Any?): Unit = throw UnsupportedOperationException() }
class b_2(@JvmField val d: Slot)
