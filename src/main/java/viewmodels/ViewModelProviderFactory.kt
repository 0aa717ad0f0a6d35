/*
 * Declares a view-model factory with three create overloads: a Kotlin class with extras, a Java
 * class with extras, and a Java class alone. It also declares a saved-state factory holding a
 * lifecycle and a saved-state registry, and a controller that attaches a handle given a registry
 * and a lifecycle.
 */
package viewmodels

import kotlin.reflect.KClass

// lifecycle-viewmodel's ViewModelProvider.Factory, SavedStateViewModelFactory and LegacySavedStateHandleController
// as PipelineState mode 10 sees them: bare declarations.
interface ViewModelProviderFactory {
    fun <T : ViewModel> create(modelClass: KClass<T>, extras: Any?): T
    fun <T : ViewModel> create(modelClass: Class<T>, extras: Any?): T
    fun <T : ViewModel> create(modelClass: Class<T>): T
}
abstract class SavedStateViewModelFactory : ViewModelProviderFactory { @JvmField var lifecycle: Any? = null; @JvmField var savedStateRegistry: Any? = null }
object LegacySavedStateHandleController { @JvmStatic fun attachHandleIfNeeded(viewModel: Any?, registry: Any, lifecycle: Any): Unit = throw UnsupportedOperationException() }
