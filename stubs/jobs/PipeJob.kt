// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of camera
// internals that only PipelineState's library roles reference (mode 1: a camera2-pipe camera-id holder;
// mode 3: a camera-core use-case adapter provider; mode 8: camera-core's ImagePipeline with CaptureNode
// inlined); the first commit's invented names are kept. See androidx/camera/README.md.
package jobs

class PipeJob
