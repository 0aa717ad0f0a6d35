package viewmodels

// lifecycle-viewmodel's ViewModelStore keeps its map private and ViewModel.clear is internal (PipelineState's
// ViewModelProviderImpl role, mode 10, uses both): bare declarations.
abstract class ViewModel { fun b(): Unit = throw UnsupportedOperationException() }
class ViewModelStore {
    @JvmField val a = LinkedHashMap<String, ViewModel>()
    companion object { @JvmField val b: Any = Any() }
}
