package app.pairing;

import com.branorel.app.data.PairingStore;

import e4.v_2;

import n8.p_2;

import p2.v0_2;

/**
 * One no-argument action per type, all sharing one state holder whose value type depends on type.
 * Types 0–4 write a Screen and 8–13 a Boolean. Types 5–7 read a v_2 and 14 and 15 a function, and
 * the default reads a Boolean. A mismatch on read fails with ClassCastException.
 */
public final class PairingActions implements b9.a_2 {
    public final int type;

    public final v0_2 state;

    public PairingActions(v0_2 state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                this.state.setValue(Screen.HOME);
                return p_2.a;
            case 1:
                this.state.setValue(Screen.HOME);
                return p_2.a;
            case 2:
                this.state.setValue(Screen.PAIRING);
                return p_2.a;
            case 3:
                this.state.setValue(Screen.HISTORY);
                return p_2.a;
            case 4:
                this.state.setValue(Screen.HOME);
                return p_2.a;
            case 5: {
                v_2 value = (v_2) this.state.getValue();
                // Types 5–7 never return null: a null value goes to r1.b_2.d and then throws.
                if (value == null) {
                    r1.b_2.d("Required value was null.");
                    throw new m4.e_2();
                }
                return value;
            }
            case 6: {
                v_2 value = (v_2) this.state.getValue();
                if (value == null) {
                    r1.b_2.d("Required value was null.");
                    throw new m4.e_2();
                }
                return value;
            }
            case 7: {
                v_2 value = (v_2) this.state.getValue();
                if (value == null) {
                    r1.b_2.d("Required value was null.");
                    throw new m4.e_2();
                }
                return value;
            }
            case 8:
                this.state.setValue(Boolean.FALSE);
                return p_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return p_2.a;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return p_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return p_2.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return p_2.a;
            case 13:
                // The flag is cleared before unpair runs, so it stays false even if unpair throws.
                this.state.setValue(Boolean.FALSE);
                PairingStore.INSTANCE.unpair();
                return p_2.a;
            case 14:
                return new u1.g_2((b9.c_2) this.state.getValue());
            case 15:
                return (u1.i_2) ((b9.a_2) this.state.getValue()).a();
            default: {
                Boolean value = (Boolean) this.state.getValue();
                // Fails on a null value
                value.booleanValue();
                return value;
            }
        }
    }
}
