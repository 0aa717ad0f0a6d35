package app.pairing2;

import g3.o_2;

import k2.z0_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

/**
 * Each constructor fixes the index, so the constructor used decides which screen function invoke
 * calls.
 */
public final class PairingActionWrapper implements b9.e_2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;

    /**
     * first and second hold different types depending on the constructor; invoke casts them
     * according to index.
     */
    public PairingActionWrapper(o_2 modifier, b9.a_2 onClick, boolean flag, int changed) {
        this.index = 1;
        this.first = modifier;
        this.second = onClick;
        this.flag = flag;
        this.changed = changed;
    }

    public PairingActionWrapper(String text, boolean flag, b9.a_2 onClick, int changed) {
        this.index = 0;
        this.first = text;
        this.flag = flag;
        this.second = onClick;
        this.changed = changed;
    }

    public PairingActionWrapper(boolean flag, c5.j_2 source, z0_2 info, int changed) {
        this.index = 2;
        this.flag = flag;
        this.first = source;
        this.second = info;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0:
                String text = (String) this.first;
                b9.a_2 onClick = (b9.a_2) this.second;
                f0_2 composer = (f0_2) p0;
                // In every branch, bit 1 is forced on top of the stored changed value before it
                // goes to q_2.A.
                int updatedFlags = q_2.A(this.changed | 1);
                PairingScreens.ActionButton(text, this.flag, onClick, composer, updatedFlags);
                break;
            case 1:
                o_2 modifier = (o_2) this.first;
                b9.a_2 onClick2 = (b9.a_2) this.second;
                composer = (f0_2) p0;
                updatedFlags = q_2.A(this.changed | 1);
                r0.g_2.c(modifier, onClick2, this.flag, composer, updatedFlags);
                break;
            default:
                c5.j_2 source = (c5.j_2) this.first;
                z0_2 info = (z0_2) this.second;
                composer = (f0_2) p0;
                updatedFlags = q_2.A(this.changed | 1);
                r0.g_2.d(this.flag, source, info, composer, updatedFlags);
                break;
        }
        return p_2.a;
    }
}
