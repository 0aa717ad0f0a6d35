/*
 * Flow collector that writes each emitted value into a Compose MutableState and returns Unit
 * without suspending. mode has no effect on what it does.
 */
package app.lifecycle.bridge;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateSetter implements FlowCollector {
    public final int mode;

    public final MutableState state;

    public StateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both modes store the emitted value into the state and return the same Unit.INSTANCE result.
        switch (this.mode) {
            case 0:
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
