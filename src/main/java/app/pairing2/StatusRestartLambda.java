/*
 * Re-runs the pairing status or a text link with the arguments captured at first composition, for
 * when the runtime recomposes that scope alone. kind selects which, and the stored flags are
 * passed with bit 0 set.
 */
package app.pairing2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.branorel.app.data.PairingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambdas: kind 2 recomposes PairingStatus, any other kind TextLink. */
public final class StatusRestartLambda implements Function2 {
    /**
     * Flags of the original call; bit 0 is added on each re-run.
     */
    public final int changed;
    /**
     * 2 means PairingStatus and any other value means TextLink, so first must be a PairingState or
     * a String to match.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public StatusRestartLambda(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 forces the body to run rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 2:
                PairingScreens.PairingStatus((PairingState) this.first, (Function0) this.second, composer, flags);
                break;
            default:
                PairingScreens.TextLink((String) this.first, (Function0) this.second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
