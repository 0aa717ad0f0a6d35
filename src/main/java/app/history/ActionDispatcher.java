package app.history;

import app.pairing2.PairingScreens;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

/**
 * Mode 0 shows PairingScreen; every other value takes the default branch and shows PairingSheet,
 * both with the same callback.
 */
public final class ActionDispatcher implements b9.e_2 {
    public final b9.a_2 callback;
    public final int mode;

    public ActionDispatcher(b9.a_2 supplier, int i, int i2) {
        this.mode = i2;
        this.callback = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composerVar = (f0_2) obj;
        switch (this.mode) {
            case 0:
                int i = q_2.A(1);
                PairingScreenKt.PairingScreen(this.callback, composerVar, i);
                break;
            default:
                int i2 = q_2.A(1);
                PairingScreens.PairingSheet(this.callback, composerVar, i2);
                break;
        }
        return p_2.a;
    }
}
