package input

import android.view.View

// ui's InputMethodManagerImpl keeps view private (TaskSupplier case 13 reads it): bare declaration.
class InputMethodManagerImplInternals(@JvmField val view: View)
