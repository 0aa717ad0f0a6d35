/*
 * A Compose restart lambda that calls one of two composables again with the arguments captured
 * when it was created. Indexes 0 and 1 both call QrCodePanel with the text, flag and pending peer.
 * Index 2, set by the second constructor, calls TabItem with text, flag, modifier and click
 * handler. The composer comes from the call, and the changed flags passed on are computed from the
 * constant 1.
 */
package app.pairing2;

import androidx.activity.compose.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.foundation.lazy.*;
import androidx.compose.foundation.shape.*;
import androidx.compose.foundation.text.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.*;
import androidx.compose.runtime.saveable.*;
import androidx.compose.ui.*;
import androidx.compose.ui.draw.*;
import androidx.compose.ui.graphics.*;
import androidx.compose.ui.layout.*;
import androidx.compose.ui.node.*;
import androidx.compose.ui.platform.*;
import androidx.compose.ui.res.*;
import androidx.compose.ui.text.font.*;
import androidx.compose.ui.unit.*;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.*;
import kotlin.*;
import kotlin.collections.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.*;
import kotlin.coroutines.jvm.internal.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.text.*;
import kotlinx.coroutines.*;

import com.branorel.app.data.PendingPeer;



import runtime.Updaters;

public final class PairingAction implements Function2 {
    public final int index;
    public final String first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Index must be 0 or 1 for the QR panel: any other value takes the TabItem branch and casts
     * second, a String here, to Modifier, which throws.
     */
    public PairingAction(String first, String second, boolean flag, PendingPeer pendingPeer, int flags, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = pendingPeer;
    }

    /**
     * Fixes index at 2 so invoke takes the TabItem branch; second holds the modifier and third the
     * click handler.
     */
    public PairingAction(String first, boolean flag, Modifier modifier, Function0 onClick, int flags) {
        this.index = 2;
        this.first = first;
        this.flag = flag;
        this.second = modifier;
        this.third = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                String text = (String) this.second;
                PendingPeer recentPeer = (PendingPeer) this.third;
                Composer composer = (Composer) composerArg;
                // Bit 1 is the force flag, so the restarted panel recomposes instead of skipping
                // as unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PairingScreens.QrCodePanel(this.first, text, this.flag, recentPeer, composer, changed);
                break;
            case 1:
                String text2 = (String) this.second;
                PendingPeer recentPeer2 = (PendingPeer) this.third;
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PairingScreens.QrCodePanel(this.first, text2, this.flag, recentPeer2, composer, changed);
                break;
            default:
                Modifier modifier = (Modifier) this.second;
                Function0 onClick = (Function0) this.third;
                composer = (Composer) composerArg;
                // Same force bit as the panel branches, so TabItem also recomposes on restart.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PairingScreens.TabItem(this.first, this.flag, modifier, onClick, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
