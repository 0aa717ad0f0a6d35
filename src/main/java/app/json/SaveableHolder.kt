/*
 * Holds what a saveable value needs to be saved and restored: its saver, registry, key, current
 * value and inputs. update replaces all five in one call.
 */
package app.json

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

// runtime-saveable's SaveableHolder is package-private: bare declaration of what SaveableStateKt reads.
internal class SaveableHolder(
    var saver: Saver<Any?, Any>,
    var registry: SaveableStateRegistry?,
    var key: String,
    var value: Any?,
    var inputs: Array<out Any?>
) {
    fun update(saver: Saver<Any?, Any>, registry: SaveableStateRegistry?, key: String, value: Any?, inputs: Array<out Any?>) {
        this.saver = saver; this.registry = registry; this.key = key; this.value = value; this.inputs = inputs
    }
}
