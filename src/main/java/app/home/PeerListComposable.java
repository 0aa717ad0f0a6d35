package app.home;

import app.pairing2.PairingScreens;

import b9.e_2;

import com.branorel.app.data.PendingPeer;
import com.branorel.app.data.RingType;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

public final class PeerListComposable implements e_2 {

    public final Object primary;

    public final boolean enabled;

    public final int mode;

    public final Object secondary;

    /**
     * i is not stored. callback is kept as Object and cast per mode in invoke.
     */
    public PeerListComposable(Object obj, boolean z, n8.c_2 callback, int i, int mode) {
        this.mode = mode;
        this.primary = obj;
        this.enabled = z;
        this.secondary = callback;
    }

    /**
     * Always mode 2, so primary is the result callback and secondary the modifier. i is not
     * stored.
     */
    public PeerListComposable(boolean z, b9.c_2 onResult, g3.o_2 modifier, int i) {
        this.mode = 2;
        this.enabled = z;
        this.primary = onResult;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 needs primary as RingType and secondary as b9.a_2. Mode 1 needs PendingPeer and
        // b9.c_2. Wrong types throw on the cast.
        switch (this.mode) {
            case 0:
                RingType ringType = (RingType) this.primary;
                b9.a_2 onClick = (b9.a_2) this.secondary;
                f0_2 composer = (f0_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = q_2.A(1);
                boolean enabledFlag = this.enabled;
                HomeScreenKt.RingTypeChip(ringType, enabledFlag, onClick, composer, updateChangedFlags);
                break;
            case 1:
                PendingPeer pendingPeer = (PendingPeer) this.primary;
                b9.c_2 onPeer = (b9.c_2) this.secondary;
                f0_2 composer2 = (f0_2) obj;
                ((Number) obj2).intValue();
                // Modes 1 and 2 pass q_2.A(385), while mode 0 passes q_2.A(1).
                int updateChangedFlags2 = q_2.A(385);
                boolean enabledFlag2 = this.enabled;
                PairingScreens.ScanPanel(pendingPeer, enabledFlag2, onPeer, composer2, updateChangedFlags2);
                break;
            default:
                b9.c_2 onResult = (b9.c_2) this.primary;
                g3.o_2 modifier = (g3.o_2) this.secondary;
                f0_2 composer3 = (f0_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = q_2.A(385);
                boolean enabledFlag3 = this.enabled;
                PairingScreens.CameraPermissionRequest(enabledFlag3, onResult, modifier, composer3, updateChangedFlags3);
                break;
        }
        return p_2.a;
    }
}
