package app.home;

import app.pairing2.PairingScreens;

import b9.e_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

public final class TextComposable implements e_2 {

    public final String text;

    public final int mode;

    /**
     * The first argument is not stored.
     */
    public TextComposable(int i, String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composer = (f0_2) obj;
        ((Number) obj2).intValue();
        // Mode 0 draws the home hint text. Any other mode draws the paired partner card with the
        // same text.
        switch (this.mode) {
            case 0:
                int updateChangedFlags = q_2.A(1);
                String str = this.text;
                HomeScreenKt.HintText(str, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = q_2.A(1);
                String str2 = this.text;
                PairingScreens.PairedPartnerCard(str2, composer, updateChangedFlags2);
                break;
        }
        return p_2.a;
    }
}
