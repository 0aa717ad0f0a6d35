package app.camera

/** Bare stand-in for CameraX CameraIdentifier until the camera stand-in lands. */
class CameraIdentity
