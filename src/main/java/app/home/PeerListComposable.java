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
     * changed is not stored. callback is kept as Object and cast per mode in invoke.
     */
    public PeerListComposable(Object primary, boolean enabled, Function callback, int changed, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = callback;
    }

    /**
     * Always mode 2, so primary is the result callback and secondary the modifier. changed is not
     * stored.
     */
    public PeerListComposable(boolean enabled, Function1 onResult, Modifier modifier, int changed) {
        this.mode = 2;
        this.enabled = enabled;
        this.primary = onResult;
        this.secondary = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 needs primary as RingType and secondary as Function0. Mode 1 needs PendingPeer and
        // Function1. Wrong types throw on the cast.
        switch (this.mode) {
            case 0:
                RingType ringType = (RingType) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Composer composer = (Composer) composerArg;
                int chipChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean selected = this.enabled;
                HomeScreenKt.RingTypeChip(ringType, selected, onClick, composer, chipChangedFlags);
                break;
            case 1:
                PendingPeer pendingPeer = (PendingPeer) this.primary;
                Function1 onPeer = (Function1) this.secondary;
                Composer scanComposer = (Composer) composerArg;
                // Modes 1 and 2 pass updateChangedFlags(385), while mode 0 passes updateChangedFlags(1).
                int scanChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                boolean ready = this.enabled;
                PairingScreens.ScanPanel(pendingPeer, ready, onPeer, scanComposer, scanChangedFlags);
                break;
            default:
                Function1 onResult = (Function1) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer permissionComposer = (Composer) composerArg;
                int permissionChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                boolean canScan = this.enabled;
                PairingScreens.CameraPermissionRequest(canScan, onResult, modifier, permissionComposer, permissionChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
