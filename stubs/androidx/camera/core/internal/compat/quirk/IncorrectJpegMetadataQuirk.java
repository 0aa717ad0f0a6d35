// Stand-in for CameraX (androidx.camera), which no registry here serves. Bare declaration of a CameraX
// quirk that only PipelineState's ImagePipeline role (mode 8) looks up. See stubs/androidx/camera/README.md.
package androidx.camera.core.internal.compat.quirk;

public final class IncorrectJpegMetadataQuirk {
}
