package app.pairing2;

import com.branorel.app.data.PairingState;
import com.branorel.app.data.PairingStore;

import n8.p_2;

import n9.w_2;

import p2.v0_2;

public final class ClearErrorState extends t8.i_2 implements b9.e_2 {
    public final int index;
    public final v0_2 errorState;
    public final PairingState state;

    public ClearErrorState(PairingState state, v0_2 errorState, r8.c_2 continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.state = state;
        this.errorState = errorState;
    }

    /**
     * Each invocation gets a fresh copy with the same index, state and holder, so no progress is
     * shared between runs.
     */
    @Override
    public final r8.c_2 create(Object value, r8.c_2 continuation) {
        switch (index) {
            case 0:
                v0_2 holder = this.errorState;
                return new ClearErrorState(this.state, holder, continuation, 0);
            default:
                holder = this.errorState;
                return new ClearErrorState(this.state, holder, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0:
                return ((ClearErrorState) create((w_2) p0, (r8.c_2) p1)).invokeSuspend(p_2.a);
            default:
                return ((ClearErrorState) create((w_2) p0, (r8.c_2) p1)).invokeSuspend(p_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        switch (index) {
            case 0:
                s8.a_2 suspended = s8.a_2.COROUTINE_SUSPENDED;
                r0.g_2.I(p0);
                // The shown error is cleared only while a decline is recorded; otherwise the
                // holder keeps its value.
                if (this.state.getLastDeclinedBy() != null) {
                    v0_2 holder = this.errorState;
                    holder.setValue(null);
                }
                return p_2.a;
            default:
                suspended = s8.a_2.COROUTINE_SUSPENDED;
                r0.g_2.I(p0);
                // The failure is shown once, then cleared in the store so the same error is not
                // reported again.
                if (this.state.getLastError() != null) {
                    this.errorState.setValue("failed");
                    PairingStore.INSTANCE.clearLastError();
                }
                return p_2.a;
        }
    }
}
