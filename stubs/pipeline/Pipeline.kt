// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of camera
// internals that only PipelineState's library roles reference (mode 1: a camera2-pipe camera-id holder;
// mode 3: a camera-core use-case adapter provider; mode 8: camera-core's ImagePipeline with CaptureNode
// inlined); the first commit's invented names are kept. See androidx/camera/README.md.
package pipeline

import imaging.FixedSurface
import java.util.concurrent.Executor

class ProcessingStage(@JvmField val executor: Executor, @JvmField val characteristics: Any?) { @JvmField var quirks: Any? = null }
class ReaderCloseTask(@JvmField val reader: Any?, @JvmField val kind: Int) : Runnable { override fun run(): Unit = throw UnsupportedOperationException() }
class StageInput(@JvmField val size: Any?, @JvmField val inputFormat: Int, @JvmField val formats: List<Int>, @JvmField val useCameraPipe: Boolean, @JvmField val primaryEdge: Any?, @JvmField val secondaryEdge: Any?) {
    @JvmField var surface: FixedSurface? = null
    @JvmField var postviewSurface: FixedSurface? = null
    @JvmField var secondarySurface: FixedSurface? = null
}
