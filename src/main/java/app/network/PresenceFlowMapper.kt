/*
 * Adapts a flow collector so each emitted value is converted before it reaches upstream. Kind 0
 * turns a PairingState into its isRegistered flag. Kind 1 turns a name into a RingType. Any other
 * kind turns a list of CameraId into CameraIdentifier objects.
 */
package app.network

import android.util.Log
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.core.CameraIdentifier
import com.branorel.app.data.PairingState
import com.branorel.app.data.RingType
import kotlinx.coroutines.flow.FlowCollector

// Maps each value by kind before passing it on to upstream.
internal class PresenceFlowMapper(
    private val upstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A value of the wrong type for the kind throws ClassCastException out of emit, and
        // upstream receives nothing.
        when (kind) {

            0 -> {
                val registered =
                    (value as PairingState).isRegistered

                upstream.emit(registered)
            }

            1 -> {
                val name =
                    value as String

                // Names are compared exactly with the enum constant names, so an unknown or
                // differently cased name, such as "FOO", falls back to RingType.KISS.
                val type =
                    RingType.entries.firstOrNull {
                        it.name == name
                    } ?: RingType.KISS

                upstream.emit(type)
            }

            else -> {
                val list =
                    mutableListOf<CameraIdentifier>()

                @Suppress("UNCHECKED_CAST")
                for (entry in (value
                        as List<CameraId>)) {

                    val id = entry.value

                    val identifier =
                        try {
                            CameraIdentifier
                                .create(
                                    id,
                                    null,
                                    null
                                )
                        } catch (e: Exception) {
                            // An id that fails is logged and skipped, so the emitted list can be
                            // shorter than the input list. An empty input emits an empty list.
                            Log.w(
                                "PipePresenceSrc",
                                "Failed to create CameraIdentifier " +
                                        "for pipeId: $id",
                                e
                            )
                            null
                        }

                    if (identifier != null) {
                        list.add(identifier)
                    }
                }

                upstream.emit(list)
            }
        }
    }
}
