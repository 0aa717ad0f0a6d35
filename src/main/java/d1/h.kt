package d1

/** Bare stand-in for CameraX ProcessCameraProvider's process-wide instance, until the camera stand-in lands. */
class h {
    companion object {
        @JvmField val b = h()
    }
}
