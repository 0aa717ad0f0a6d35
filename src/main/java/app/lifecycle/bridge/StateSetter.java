package app.lifecycle.bridge;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateSetter implements FlowCollector {
    public final int mode;

    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both modes store the emitted value into the state and return the same Unit.INSTANCE result.
        switch (this.mode) {
            case 0:
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default:
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
