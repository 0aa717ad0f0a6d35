package saveable

import androidx.savedstate.SavedStateRegistryController

// runtime-saveable's SaveableStateRegistryWrapper keeps _controller private (TaskSupplier case 5 reads it): bare declaration.
class SaveableStateRegistryWrapper(@JvmField val _controller: SavedStateRegistryController?)
