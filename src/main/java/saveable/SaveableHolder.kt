/*
 * Declares a saveable value holder that exposes its saver and its current value, and that serves
 * as the scope the saver saves in.
 */
package saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

// runtime-saveable's SaveableHolder keeps saver and value private (TaskSupplier case 4 reads them): bare declaration.
class SaveableHolder(@JvmField val saver: Saver<Any?, Any>, @JvmField var value: Any?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = throw UnsupportedOperationException()
}
