// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of camera
// internals that only PipelineState's library roles reference (mode 1: a camera2-pipe camera-id holder;
// mode 3: a camera-core use-case adapter provider; mode 8: camera-core's ImagePipeline with CaptureNode
// inlined); the first commit's invented names are kept. See androidx/camera/README.md.
package core

import android.view.Surface
import capture.CaptureStage
import java.util.concurrent.Executor

class CameraRepo
class CaptureUseCaseConfig {
    fun retrieve(key: Any?, defaultValue: Any?): Any? = throw UnsupportedOperationException()
    fun inputFormat(): Int = throw UnsupportedOperationException()
    companion object { @JvmField val BUFFER_FORMAT: Any = Any(); @JvmField val READER_PROVIDER: Any = Any() }
}
object ConfigKeys { @JvmField val CAPTURE_UNPACKER: Any = Any() }
object FormatOptions { @JvmField val RAW_WITH_JPEG: Any = Any(); @JvmField val OUTPUT_FORMAT: Any = Any() }
interface ImageSource {
    val surface: Surface?
    fun setOnImageAvailableListener(listener: Any?, executor: Executor)
}
class QuirkSet { fun find(quirk: Class<*>): Any? = throw UnsupportedOperationException() }
