package app.pairing;

import com.branorel.app.R;
import com.branorel.app.data.PendingPeer;

import core.Unit;

import functions.Function2;

import material.Texts;

import resources.StringResources;

import runtime.ComposerImpl;

import v4.AlertColors;

/**
 * Compose content lambda whose output depends on kind. Kinds 0, 2 and any other value render the
 * same dialog title. Only kind 1 renders the body text.
 */
public final class PairDialogContent implements Function2 {
    public final int kind;
    public final PendingPeer peer;

    public PairDialogContent(PendingPeer peer, int i) {
        this.kind = i;
        this.peer = peer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                // The two low bits of the changed flags decide whether to emit. The else branch
                // must still call skipToGroupEnd so the composer consumes this group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The final mask, 262014, is 262142 with bit 128 cleared. It goes with passing
                    // AlertColors.title instead of null, so change both together.
                    Texts.Text(StringResources.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer), null, 0L, 0L, null,
                            null, AlertColors.title, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The peer name is the format argument of the body string, as it is for the
                    // title.
                    Texts.Text(StringResources.stringResource(R.string.pair_dialog_text, new Object[]{this.peer.getName()}, composer2), null, 0L, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerImpl composer3 = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Texts.Text(StringResources.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer3), null, 0L, 0L, null,
                            null, AlertColors.title, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 262014);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer4 = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                if (composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Texts.Text(StringResources.stringResource(R.string.pair_dialog_title, new Object[]{this.peer.getName()}, composer4), null, 0L, 0L, null,
                            null, AlertColors.title, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 262014);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
