package ia

// A foundation node call of CameraSuspendLambda case 15 (unidentified): bare declaration.
object g_2 { @JvmStatic fun g(node: Any?, arg: Any?): Any? = throw UnsupportedOperationException() }
