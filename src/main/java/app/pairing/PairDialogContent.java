/*
 * Renders the text slots of a pairing dialog for one pending peer, picked by kind. Each slot
 * formats the peer's name into a string resource. Kinds 0 and 2, and any other value, show the
 * title resource in the serif family. Kind 1 shows the body text resource in the default family.
 * Every branch first checks the changed flags and, when composition may be skipped, calls
 * skipToGroupEnd so the earlier output stays in place.
 */
package app.pairing;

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
import material.Material3;

import com.branorel.app.R;
import com.branorel.app.data.PendingPeer;







public final class PairDialogContent implements Function2 {
    /**
     * Chooses the slot: 1 is the body text, and every other value draws the same serif title.
     */
    public final int kind;
    /**
     * getName is read on every execution, so a null peer throws when a slot composes.
     */
    public final PendingPeer peer;

    public PairDialogContent(PendingPeer peer, int kind) {
        this.kind = kind;
        this.peer = peer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The first argument is false only when changed & 3 equals 2, meaning the caller
                // reports no change. For example, changed 6 gives 6 & 3 = 2, which allows
                // skipping; changed 0 gives 0, which forces execution. changed & 1 is passed on as
                // the second argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The final mask, 262014, is 262142 with bit 128 cleared. It goes with passing
                    // FontFamily.Companion.getSerif() instead of null, so change both together.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer, 0), null, 0L, 0L, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    // This keeps the slot's previous output instead of emitting new text.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The body text passes null for the font family and keeps the full mask
                    // 262142, so the default family applies. Changing one without the other would
                    // break that pairing.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_dialog_text, new Object[]{this.peer.getName()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same call as kind 0: serif title with mask 262014. Change it together with
                    // kind 0 and the default branch to keep them the same.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer, 0), null, 0L, 0L, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Any kind other than 0, 1 or 2 falls here and renders the serif title.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer, 0), null, 0L, 0L, null, null, FontFamily.Companion.getSerif(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
