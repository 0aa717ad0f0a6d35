package app.pairing2;

import com.branorel.app.R;

import n8.p_2;

import p2.v0_2;

public final class PairingToggleHandler implements b9.c_2 {
    public final int index;
    public final v0_2 stateFlow;
    public final v0_2 errorFlow;

    public PairingToggleHandler(v0_2 stateFlow, v0_2 errorFlow, int index) {
        this.index = index;
        this.stateFlow = stateFlow;
        this.errorFlow = errorFlow;
    }

    @Override
    public final Object c(Object p0) {
        switch (index) {
            case 0:
                // Index 0 stores the value and sets the other holder to its negation, so the two
                // always disagree.
                boolean value = (Boolean) p0;
                this.stateFlow.setValue((Boolean) value);
                this.errorFlow.setValue(Boolean.valueOf(!value));
                break;
            default:
                value = (Boolean) p0;
                // The state flag is cleared whatever the outcome, then the deleted or failed
                // message is shown.
                this.stateFlow.setValue(false);
                Object integer = value ? Integer.valueOf(R.string.pairing_deleted) : Integer.valueOf(R.string.pairing_delete_failed);
                this.errorFlow.setValue(integer);
                break;
        }
        return p_2.a;
    }
}
