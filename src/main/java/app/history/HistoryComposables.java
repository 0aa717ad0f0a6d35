/*
 * Holds two shared composable lambdas, both wrapping PairingButtonContent with modes 4 and 5.
 * RingTypeSection uses headerLambda as the load-more button label, and HistoryListContent appends
 * footerLambda as the last list item.
 */
package app.history;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.pairing.PairingButtonContent;

public abstract class HistoryComposables {
    /**
     * A single static instance is created once per class load, so every list and button reuses the
     * same lambda object.
     */
    public static final ComposableLambdaImpl headerLambda =
            new ComposableLambdaImpl(
                    -705418259,
                    false,
                    new PairingButtonContent(4)
            );
    public static final ComposableLambdaImpl footerLambda =
            new ComposableLambdaImpl(
                    -1564471163,
                    false,
                    new PairingButtonContent(5)
            );
}
