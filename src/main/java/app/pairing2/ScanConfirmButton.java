/*
 * Composes the confirm TextButton with a click handler that is remembered across recompositions
 * and rebuilt only when one of the four captured values changes. The runtime calls invoke with a
 * Composer and changed bits, and the whole body is skipped when those bits show an unchanged,
 * unforced call.
 */
package app.pairing2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.branorel.app.data.PendingPeer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/** Confirm button of the scanned-peer dialog in the pairing sheet: it sends the pair request. */
public final class ScanConfirmButton implements Function2 {
    public final CoroutineScope scope;
    public final PendingPeer peer;
    public final MutableState tab;
    public final MutableState error;

    public ScanConfirmButton(CoroutineScope scope, PendingPeer peer, MutableState tab, MutableState error) {
        this.scope = scope;
        this.peer = peer;
        this.tab = tab;
        this.error = error;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) == 2 marks the call unchanged, yet bit 0 still forces it. Example: changed
        // 2 skips, while 3 and 0 both run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Plain | runs all four changed checks every time, so each records its key in the slot
            // table; || would stop early and shift the later slots.
            boolean keysChanged = composer.changedInstance(this.scope) | composer.changed(this.peer) | composer.changed(this.tab) | composer.changed(this.error);
            Object onClick = composer.rememberedValue();
            // Empty means nothing has been stored yet, as on first composition.
            if (keysChanged || onClick == Composer.Companion.getEmpty()) {
                // The constructor takes error before tab, the reverse of the field order.
                onClick = new CameraInit(this.scope, this.peer, this.error, this.tab, 0);
                composer.updateRememberedValue(onClick);
            }
            ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreens.acceptButtonContent, composer, 805306368, 510);
        } else {
            // Leaves the button composed last time in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
