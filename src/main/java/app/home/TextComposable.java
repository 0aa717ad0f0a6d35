package app.home;

import app.pairing2.PairingScreens;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TextComposable implements Function2 {

    public final String text;

    public final int mode;

    /**
     * The first argument is not stored.
     */
    public TextComposable(int i, String str, int mode) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Mode 0 draws the home hint text. Any other mode draws the paired partner card with the
        // same text.
        switch (this.mode) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = this.text;
                HomeScreenKt.HintText(str, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String str2 = this.text;
                PairingScreens.PairedPartnerCard(str2, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
