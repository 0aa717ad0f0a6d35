/*
 * A Compose restart lambda that calls one of three composables again with the values captured when
 * the group last ran, chosen by which constructor built it. Index 0 calls ActionButton, index 1
 * calls the library's SelectionHandleIcon, and index 2 calls TextFieldSelectionHandle. The stored
 * changed mask is kept and combined with the force bit before each call.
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
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.ui.text.style.ResolvedTextDirection;




import runtime.Updaters;

public final class PairingActionWrapper implements Function2 {
    /**
     * Set only by the constructors: the Modifier form gives 1, the String form 0, and the
     * direction form 2.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * The changed mask from the original call, saved so that a restart passes the same parameter
     * states along.
     */
    public final int changed;

    /**
     * Here first holds the modifier and second the click handler; branch 1 casts them in that
     * order.
     */
    public PairingActionWrapper(Modifier modifier, Function0 onClick, boolean flag, int changed) {
        this.index = 1;
        this.first = modifier;
        this.second = onClick;
        this.flag = flag;
        this.changed = changed;
    }

    public PairingActionWrapper(String text, boolean flag, Function0 onClick, int changed) {
        this.index = 0;
        this.first = text;
        this.flag = flag;
        this.second = onClick;
        this.changed = changed;
    }

    /**
     * first holds the resolved direction and second the selection manager; branch 2 casts them in
     * that placement.
     */
    public PairingActionWrapper(boolean flag, ResolvedTextDirection direction, TextFieldSelectionManager manager, int changed) {
        this.index = 2;
        this.flag = flag;
        this.first = direction;
        this.second = manager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (index) {
            case 0:
                String text = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                // In every branch, bit 1 is forced on top of the stored changed value before it
                // goes to the restarted composable.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PairingScreens.ActionButton(text, this.flag, onClick, composer, updatedFlags);
                break;
            case 1:
                Modifier modifier = (Modifier) this.first;
                Function0 onClick2 = (Function0) this.second;
                composer = (Composer) composerArg;
                // With a stored changed value of 6 (0b110), the OR gives 7 before
                // updateChangedFlags converts it, so earlier parameter bits survive alongside the
                // force bit.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(modifier, onClick2, this.flag, composer, updatedFlags);
                break;
            default:
                ResolvedTextDirection direction = (ResolvedTextDirection) this.first;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.second;
                composer = (Composer) composerArg;
                // Same combination as the other branches, so the handle keeps its recorded
                // parameter states and is still forced to run.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.flag, direction, manager, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
