/*
 * A composable lambda that draws one of three text buttons chosen by index, each wired to a
 * PairingActions handler built over the shared MutableState. Index 0 pairs dismiss content with
 * handler kind 10, index 1 pairs delete content with kind 13, and any other index pairs cancel
 * content with kind 11. Each branch skips its body when Compose reports no change, and it
 * remembers its handler so recomposition reuses it.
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

import app.pairing.PairingActions;

import material.Material3;



public final class PairingContent implements Function2 {
    public final int index;
    public final MutableState state;

    public PairingContent(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits of changed equal 2 only when the parameters are known to be
                // unchanged, and bit 1 is the force flag; e.g. changed 2 skips the body unless
                // forced, while 0 or 3 runs it.
                int changed = (Integer) changedArg;
                // When shouldExecute returns false, only skipToGroupEnd runs and no handler or item is
                // built.
                if (composer.shouldExecute((3 & changed) != 2, 1 & changed)) {
                    Object onClick = composer.rememberedValue();
                    // The handler is created once and stored with updateRememberedValue; later passes
                    // reuse it whenever rememberedValue returns something other than Composer.Empty.
                    if (onClick == Composer.Companion.getEmpty()) {
                        // The remembered handler captures this.state; because remember here has no
                        // key, a later PairingContent with a different state at the same position
                        // still gets this first handler.
                        onClick = new PairingActions(this.state, 10);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreens.dismissButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                // The same skip rule as index 0 applies: changed 2 without the force bit leaves
                // only skipToGroupEnd.
                if (composer.shouldExecute((3 & changed) != 2, 1 & changed)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        // Kind 13 is remembered in this branch's own slot, separate from the
                        // handlers of the other branches.
                        onClick = new PairingActions(this.state, 13);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreens.deleteButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                changed = (Integer) changedArg;
                if (composer.shouldExecute((3 & changed) != 2, 1 & changed)) {
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        // Kind 11 pairs with the cancel content; like the other branches, it is
                        // created only when the slot is still empty.
                        onClick = new PairingActions(this.state, 11);
                        composer.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, (Function3) PairingScreens.cancelButtonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, whether its body ran or was skipped.
                return Unit.INSTANCE;
        }
    }
}
