package a3

// A library task of CameraSuspendLambda case 7 (unidentified): bare declaration.
class d_2 { fun d(): Any? = throw UnsupportedOperationException() }
