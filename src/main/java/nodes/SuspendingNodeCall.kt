package nodes

// A foundation node call of CameraSuspendLambda case 15 (unidentified): bare declaration.
object SuspendingNodeCall { @JvmStatic fun run(node: Any?, arg: Any?): Any? = throw UnsupportedOperationException() }
