package app.pairing2;

import app.pairing.PairingActions;

import m2.y0_2;

import n8.p_2;

import p2.f0_2;
import p2.k;
import p2.v0_2;

/**
 * Each index builds one clickable item for the same view model; only the PairingActions code and
 * the content lambda differ.
 */
public final class PairingContent implements b9.e_2 {
    public final int index;
    public final v0_2 viewModel;

    public PairingContent(v0_2 viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (index) {
            case 0:
                f0_2 composer = (f0_2) p0;
                int changed = (Integer) p1;
                // When composer.S returns false, only composer.V runs and no handler or item is
                // built.
                if (composer.S(1 & changed, (3 & changed) != 2)) {
                    Object onClick = composer.P();
                    // The handler is created once and stored with k0; later passes reuse it
                    // whenever P returns something other than k.a.
                    if (onClick == k.a) {
                        onClick = new PairingActions(this.viewModel, 10);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreens.LambdaOffsetSecondary, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            case 1:
                composer = (f0_2) p0;
                changed = (Integer) p1;
                if (composer.S(1 & changed, (3 & changed) != 2)) {
                    Object onClick = composer.P();
                    if (onClick == k.a) {
                        onClick = new PairingActions(this.viewModel, 13);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreens.LambdaOffsetQuinary, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            // Any index other than 0 or 1 takes this branch, with PairingActions code 11.
            default:
                composer = (f0_2) p0;
                changed = (Integer) p1;
                if (composer.S(1 & changed, (3 & changed) != 2)) {
                    Object onClick = composer.P();
                    if (onClick == k.a) {
                        onClick = new PairingActions(this.viewModel, 11);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreens.LambdaOffsetSenary, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
        }
    }
}
