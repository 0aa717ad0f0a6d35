package app.home;

import app.pairing2.PairingScreens;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import com.branorel.app.data.PendingPeer;
import com.branorel.app.data.RingType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class PeerListComposable implements Function2 {

    public final Object primary;

    public final boolean enabled;

    public final int mode;

    public final Object secondary;

    /**
     * i is not stored. callback is kept as Object and cast per mode in invoke.
     */
    public PeerListComposable(Object obj, boolean z, Function callback, int i, int mode) {
        this.mode = mode;
        this.primary = obj;
        this.enabled = z;
        this.secondary = callback;
    }

    /**
     * Always mode 2, so primary is the result callback and secondary the modifier. i is not
     * stored.
     */
    public PeerListComposable(boolean z, Function1 onResult, Modifier modifier, int i) {
        this.mode = 2;
        this.enabled = z;
        this.primary = onResult;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 needs primary as RingType and secondary as Function0. Mode 1 needs PendingPeer and
        // Function1. Wrong types throw on the cast.
        switch (this.mode) {
            case 0:
                RingType ringType = (RingType) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean enabledFlag = this.enabled;
                HomeScreenKt.RingTypeChip(ringType, enabledFlag, onClick, composer, updateChangedFlags);
                break;
            case 1:
                PendingPeer pendingPeer = (PendingPeer) this.primary;
                Function1 onPeer = (Function1) this.secondary;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Modes 1 and 2 pass updateChangedFlags(385), while mode 0 passes updateChangedFlags(1).
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(385);
                boolean enabledFlag2 = this.enabled;
                PairingScreens.ScanPanel(pendingPeer, enabledFlag2, onPeer, composer2, updateChangedFlags2);
                break;
            default:
                Function1 onResult = (Function1) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(385);
                boolean enabledFlag3 = this.enabled;
                PairingScreens.CameraPermissionRequest(enabledFlag3, onResult, modifier, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
