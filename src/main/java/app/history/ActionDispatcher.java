/*
 * Chooses which screen to compose from a stored mode and runs it with one stored callback. The
 * class is a Function2 that the runtime calls with a Composer and its changed flags. It ignores
 * the incoming flags and rebuilds them from the constant 1 with updateChangedFlags. The unused
 * changed constructor argument does not affect which branch runs.
 */
package app.history;

import app.pairing2.PairingScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Mode 0 shows HistoryScreen; every other value takes the default branch and shows PairingSheet,
 * both with the same callback.
 */
public final class ActionDispatcher implements Function2 {
    public final Function0 callback;
    public final int mode;

    public ActionDispatcher(Function0 supplier, int changed, int mode) {
        this.mode = mode;
        this.callback = supplier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.mode) {
            case 0:
                // The changedArg passed to invoke is not forwarded. Each branch sends
                // updateChangedFlags(1), so bit 0, which shouldExecute reads elsewhere in these
                // files, is the only input bit.
                int historyChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HistoryScreenKt.HistoryScreen(this.callback, composer, historyChangedFlags);
                break;
            default:
                int sheetChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PairingScreens.PairingSheet(this.callback, composer, sheetChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
