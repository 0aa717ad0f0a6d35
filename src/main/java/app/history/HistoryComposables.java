package app.history;

import a3.k;

import app.pairing.PairingButtonContent;

/**
 * headerLambda is the button content in RingTypeSection; footerLambda is always the list's last
 * item.
 */
public abstract class HistoryComposables {
    public static final k headerLambda =
            new k(
                    -705418259,
                    false,
                    new PairingButtonContent(4)
            );
    public static final k footerLambda =
            new k(
                    -1564471163,
                    false,
                    new PairingButtonContent(5)
            );
}
