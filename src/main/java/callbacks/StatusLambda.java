/*
 * Writes each value it receives into the holder, so readers of that state see the latest placed
 * coordinates and recompose; nothing checks the value's type.
 */
package callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A library onPlaced callback (kind 0): keeps the placed coordinates in the holder. */
public final class StatusLambda implements Function1 {
    public final MutableState holder;
    public final int kind;

    public StatusLambda(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coordinates) {
        this.holder.setValue(coordinates);
        return Unit.INSTANCE;
    }
}
