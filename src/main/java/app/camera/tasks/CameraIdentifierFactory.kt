package app.camera.tasks

import app.camera.CameraIdentity

/** Bare stand-in for CameraIdentifier.create until the camera stand-in lands. */
object CameraIdentifierFactory {
    fun create(id: String, a: Any?, b: Any?): CameraIdentity = CameraIdentity()
}
