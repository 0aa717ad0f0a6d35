/*
 * Re-runs one of two pairing-sheet composables with the arguments captured at first composition,
 * so the runtime can recompose just that scope. The runtime calls invoke with a Composer, kind
 * picks the target, and the stored flags go along with the force bit set.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambdas: kind 5 recomposes NameEntryField, any other kind PairingTabRow. */
public final class FieldRestartLambda implements Function2 {
    /**
     * The changed bits of the original call; invoke adds bit 0 before passing them on.
     */
    public final int changed;
    /**
     * Selects the target; first and second must hold the types the chosen branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public FieldRestartLambda(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 forces the composable to run its body instead of skipping it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 5:
                PairingScreens.NameEntryField((String) this.first, (Function1) this.second, composer, flags);
                break;
            default:
                PairingScreens.PairingTabRow((PairingTab) this.first, (Function1) this.second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
