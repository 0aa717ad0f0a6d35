package app.camera.tasks

// Library internals of CameraSuspendLambda cases 0 and 17 (x0_2 unidentified; f1_2 = foundation's
// MouseWheelScrollingLogic, whose channel g is private): bare declarations of what those cases use.
class x0_2(@JvmField val i0: Any?) { fun invoke(): Any? = throw UnsupportedOperationException() }
class f1_2(@JvmField val g: Any?)
