/*
 * Static bridge that forwards a pointer event to foundation's check and returns whether it came
 * from a mouse or touchpad.
 */
package gestures;

import androidx.compose.foundation.text.selection.SelectionGestures_androidKt;
import androidx.compose.ui.input.pointer.PointerEvent;

/** foundation's internal isMouseOrTouchPad, which Kotlin outside foundation can't call. */
public final class SelectionGestures {
    public static boolean isMouseOrTouchPad(PointerEvent event) {
        return SelectionGestures_androidKt.isMouseOrTouchPad(event);
    }
}
