package app.shared

/** Bare stand-in for camera-pipe CameraId until the camera stand-in lands. */
class PipeEntry(val pipeId: String)
