package app.pairing2;

import com.branorel.app.data.PendingPeer;

import g3.o_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

public final class PairingAction implements b9.e_2 {
    public final int index;
    public final String first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * The flags argument is ignored. Index must be 0 or 1 here, and both render QrCodePanel with
     * the pending peer.
     */
    public PairingAction(String first, String second, boolean flag, PendingPeer pendingPeer, int flags, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = pendingPeer;
    }

    /**
     * This constructor always sets index 2, so invoke renders TabItem; flags is unused.
     */
    public PairingAction(String first, boolean flag, o_2 modifier, b9.a_2 onClick, int flags) {
        this.index = 2;
        this.first = first;
        this.flag = flag;
        this.second = modifier;
        this.third = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0:
                String text = (String) this.second;
                PendingPeer recentPeer = (PendingPeer) this.third;
                f0_2 composer = (f0_2) p0;
                // The changed value is always recomputed from 1, never from any stored flags.
                int changed = q_2.A(1);
                PairingScreens.QrCodePanel(this.first, text, this.flag, recentPeer, composer, changed);
                break;
            case 1:
                String text2 = (String) this.second;
                PendingPeer recentPeer2 = (PendingPeer) this.third;
                composer = (f0_2) p0;
                changed = q_2.A(1);
                PairingScreens.QrCodePanel(this.first, text2, this.flag, recentPeer2, composer, changed);
                break;
            default:
                o_2 modifier = (o_2) this.second;
                b9.a_2 onClick = (b9.a_2) this.third;
                composer = (f0_2) p0;
                changed = q_2.A(1);
                PairingScreens.TabItem(this.first, this.flag, modifier, onClick, composer, changed);
                break;
        }
        return p_2.a;
    }
}
