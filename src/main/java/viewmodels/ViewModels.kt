/*
 * A view-model store keeps models by string key in insertion order, and each model can be cleared.
 */
package viewmodels

// lifecycle-viewmodel's ViewModelStore keeps its map private and ViewModel.clear is internal (PipelineState's
// ViewModelProviderImpl role, mode 10, uses both): bare declarations.
abstract class ViewModel { fun clear(): Unit = throw UnsupportedOperationException() }
class ViewModelStore {
    @JvmField val map = LinkedHashMap<String, ViewModel>()
    companion object { @JvmField val VIEW_MODEL_KEY: Any = Any() }
}
