package app.sync

import app.events.checkSnapshot
import app.geometry.PackedOffset
import app.gestures.awaitDown
import app.gestures.awaitRelease
import app.pointer.Dispatcher
import app.pointer.EventPass
import app.pointer.Objects
import app.pointer.Reading
import app.pointer.Snapshot
import app.press.awaitPress
import app.state.FlowCollectorLike
import app.tracking.ListHolder

// Runs one of three pointer handlers on the scope, chosen by kind; receiver is what it reports to.
internal class SyncCoroutine(
    private val receiver: Any?,
    private val kind: Int
) : suspend (Dispatcher) -> Unit {

    /**
     * Any kind other than 0 or 1 runs the pointer-following handler below.
     */
    override suspend fun invoke(scope: Dispatcher) {
        when (kind) {

            0 -> {
                val reading: Reading =
                    scope.awaitPress()

                // The press is consumed before the callback runs, so later passes see it as
                // handled.
                reading.consume()

                @Suppress("UNCHECKED_CAST")
                val callback =
                    receiver as ((PackedOffset) -> Unit)

                callback(PackedOffset(reading.position))

                val released =
                    scope.awaitRelease(EventPass.Main)

                // The release may be null, and then nothing is consumed.
                released?.consume()
            }

            1 -> {
                val flow =
                    receiver as FlowCollectorLike

                // Never returns; reports every event seen in the initial pass.
                while (true) {

                    val snapshot: Snapshot =
                        scope.read(EventPass.Initial)

                    // Emits the negation of checkSnapshot for each snapshot, one value per event.
                    flow.emit(checkSnapshot(snapshot).not())
                }
            }

            else -> {
                val holder = receiver as ListHolder

                val down =
                    scope.awaitDown()

                holder.id = down.id
                holder.position = down.position

                while (true) {

                    val snapshot: Snapshot =
                        scope.read(EventPass.Main)

                    val readings =
                        snapshot.items.filter { it.pressed }

                    // Keep following the tracked pointer, otherwise switch to another pressed one.
                    val preferred =
                        readings.firstOrNull {
                            Objects.equals(
                                it.id,
                                holder.id
                            )
                        }

                    val selected =
                        preferred ?: readings.lastOrNull()

                    if (selected != null) {
                        holder.id = selected.id
                        holder.position = selected.position
                    }

                    if (readings.isEmpty()) {
                        // All bits set (-1) marks that no pointer is tracked. The last position is
                        // kept, and the handler ends once nothing is pressed.
                        holder.id = 0L.inv()
                        return
                    }
                }
            }
        }
    }
}
