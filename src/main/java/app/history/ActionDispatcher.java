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

    public ActionDispatcher(Function0 supplier, int i, int i2) {
        this.mode = i2;
        this.callback = supplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerVar = (Composer) obj;
        switch (this.mode) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                HistoryScreenKt.HistoryScreen(this.callback, composerVar, i);
                break;
            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PairingScreens.PairingSheet(this.callback, composerVar, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
