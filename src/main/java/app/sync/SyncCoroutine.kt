/*
 * Acts as a suspend pointer-input block that picks its behaviour by kind. Kind 0 reports the first
 * press position to an (Offset) -> Unit callback and consumes both the press and its release. Kind
 * 1 reports, for every event, whether the event did not come from a mouse or touchpad. Other kinds
 * copy the id and position of a pressed pointer onto an overscroll effect until no pointer remains
 * pressed.
 */
package app.sync

import gestures.SelectionGestures.isMouseOrTouchPad
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import java.util.Objects
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import scroll.AndroidEdgeEffectOverscrollEffect

// Runs one of three pointer handlers on the scope, chosen by kind; receiver is what it reports to.
internal class SyncCoroutine(
    private val receiver: Any?,
    private val kind: Int
) : suspend (AwaitPointerEventScope) -> Unit {

    override suspend fun invoke(scope: AwaitPointerEventScope) = (restricted as suspend (AwaitPointerEventScope) -> Unit)(scope)

    // AwaitPointerEventScope restricts suspension to its own receiver, so the body runs on it as receiver.
    private val restricted: suspend AwaitPointerEventScope.() -> Unit = { invokeRestricted() }
    private suspend fun AwaitPointerEventScope.invokeRestricted() {
        when (kind) {

            0 -> {
                val reading: PointerInputChange =
                    awaitFirstDown()

                // Consuming the down marks it as handled, so other pointer handlers see it as
                // consumed.
                reading.consume()

                @Suppress("UNCHECKED_CAST")
                val callback =
                    receiver as ((Offset) -> Unit)

                callback(reading.position)

                // The result is null when the gesture is cancelled instead of released, so the
                // safe call consumes only a real release.
                val released =
                    waitForUpOrCancellation(PointerEventPass.Main)

                released?.consume()
            }

            1 -> {
                val callback =
                    receiver as (Boolean) -> Unit

                // Never returns; reports every event seen in the initial pass.
                while (true) {

                    // The Initial pass delivers events here before descendants see them, and
                    // nothing is consumed, so other handlers still receive every event.
                    val snapshot: PointerEvent =
                        awaitPointerEvent(PointerEventPass.Initial)

                    // Emits the negation of isMouseOrTouchPad for each snapshot, one value per event.
                    callback(isMouseOrTouchPad(snapshot).not())
                }
            }

            else -> {
                val overscrollEffect = receiver as AndroidEdgeEffectOverscrollEffect

                val down =
                    awaitFirstDown()

                // The first down seeds the tracked pointer, so the loop below can prefer that
                // pointer while it stays pressed.
                overscrollEffect.pointerId = down.id
                overscrollEffect.pointerPosition = down.position

                // The loop ends only through the return below, once no pointer is pressed.
                while (true) {

                    val snapshot: PointerEvent =
                        awaitPointerEvent(PointerEventPass.Main)

                    val readings =
                        snapshot.changes.filter { it.pressed }

                    // Keep following the tracked pointer, otherwise switch to another pressed one.
                    val preferred =
                        readings.firstOrNull {
                            Objects.equals(
                                it.id,
                                overscrollEffect.pointerId
                            )
                        }

                    // When the tracked pointer lifts, the last pressed change takes over. For
                    // example, with A tracked and B also pressed, lifting A leaves readings equal
                    // to [B], so B is selected. The position keeps its last value once nothing is
                    // pressed.
                    val selected =
                        preferred ?: readings.lastOrNull()

                    if (selected != null) {
                        overscrollEffect.pointerId = selected.id
                        overscrollEffect.pointerPosition = selected.position
                    }

                    if (readings.isEmpty()) {
                        // 0L.inv() is -1, which is written as the id once every pointer is up,
                        // just before the handler returns.
                        overscrollEffect.pointerId = PointerId(0L.inv())
                        return
                    }
                }
            }
        }
    }
}
