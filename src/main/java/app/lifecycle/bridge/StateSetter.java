package app.lifecycle.bridge;

import n8.p_2;

import p2.k1_2;

import q9.h;

import r8.c_2;

public final class StateSetter implements h {
    public final int mode;

    public final k1_2 state;

    public StateSetter(k1_2 mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object g(Object obj, c_2 continuation) {
        // Both modes store the emitted value into the state and return the same p_2.a result.
        switch (this.mode) {
            case 0:
                this.state.setValue(obj);
                return p_2.a;
            default:
                this.state.setValue(obj);
                return p_2.a;
        }
    }
}
