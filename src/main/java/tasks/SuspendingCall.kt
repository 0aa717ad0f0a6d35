package tasks

// A library task of CameraSuspendLambda case 7 (unidentified): bare declaration.
class SuspendingCall { fun d(): Any? = throw UnsupportedOperationException() }
