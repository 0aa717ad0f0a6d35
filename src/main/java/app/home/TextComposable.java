/*
 * Function2 that renders one text composable chosen by mode: HintText in mode 0, otherwise
 * PairedPartnerCard with the text as the partner name.
 */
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
     * changed is not stored. invoke always passes updateChangedFlags(1) and ignores changedArg.
     */
    public TextComposable(int changed, String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.mode) {
            case 0:
                int hintChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = this.text;
                HomeScreenKt.HintText(text, composer, hintChangedFlags);
                break;
            default:
                int cardChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                String partnerName = this.text;
                PairingScreens.PairedPartnerCard(partnerName, composer, cardChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
