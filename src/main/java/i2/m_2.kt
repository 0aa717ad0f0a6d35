package i2

import android.view.View

// ui's InputMethodManagerImpl keeps view private (TaskSupplier case 13 reads it): bare declaration.
class m_2(@JvmField val view: View)
