// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declarations of camera
// internals that only PipelineState's library roles reference (mode 1: a camera2-pipe camera-id holder;
// mode 3: a camera-core use-case adapter provider; mode 8: camera-core's ImagePipeline with CaptureNode
// inlined); the first commit's invented names are kept. See androidx/camera/README.md.
package imaging

import android.view.Surface
import com.google.common.util.concurrent.ListenableFuture
import core.ImageSource
import java.util.concurrent.Executor

object CallbackLinks { @JvmStatic fun link(first: Any?, second: Any?): Unit = throw UnsupportedOperationException() }
class FixedSurface(@JvmField val surface: Any?, @JvmField val size: Any?, @JvmField val format: Int) {
    val terminationFuture: ListenableFuture<*> get() = throw UnsupportedOperationException()
    fun close(): Unit = throw UnsupportedOperationException()
}
class MetadataReader(@JvmField val width: Int, @JvmField val height: Int, @JvmField val format: Int, @JvmField val maxImages: Int) : ImageSource {
    @JvmField val captureCallback: Any? = null
    override val surface: Surface get() = throw UnsupportedOperationException()
    override fun setOnImageAvailableListener(listener: Any?, executor: Executor): Unit = throw UnsupportedOperationException()
}
class SafeCloseReader(@JvmField val reader: Any?)
