package input

import app.camera.tasks.CameraSuspendLambda

// foundation's SuspendingPointerInputModifierNodeImpl as CameraSuspendLambda case 0 sees it (likely; its
// pointer-input handler runs with itself as receiver): bare declaration.
class SuspendingPointerInputModifierNodeImpl(@JvmField val pointerInputEventHandler: Any?) { fun invoke(): Any? = throw UnsupportedOperationException() }
