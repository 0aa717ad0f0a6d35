package androidx.lifecycle

import kotlin.reflect.KClass
import viewmodels.ViewModel

// lifecycle-viewmodel's ViewModelProvider.Factory (b1_2), SavedStateViewModelFactory (x0_2) and
// LegacySavedStateHandleController (t0_2) as PipelineState mode 10 sees them: bare declarations.
interface b1_2 {
    fun <T : ViewModel> c(modelClass: KClass<T>, extras: Any?): T
    fun <T : ViewModel> b(modelClass: Class<T>, extras: Any?): T
    fun <T : ViewModel> a(modelClass: Class<T>): T
}
abstract class x0_2 : b1_2 { @JvmField var d: Any? = null; @JvmField var e: Any? = null }
object t0_2 { @JvmStatic fun a(viewModel: Any?, registry: Any, lifecycle: Any): Unit = throw UnsupportedOperationException() }
