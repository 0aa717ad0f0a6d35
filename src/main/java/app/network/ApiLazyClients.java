package app.network;

import app.factory.FallbackFactory;

import kotlin.Lazy;

/**
 * Shared lazily-initialized values.
 *
 * [clientLazy] holds the HTTP client used for the REST calls.
 */
public abstract class ApiLazyClients {
    public static final Lazy clientLazy = q0.e_2.K(new FallbackFactory(14));
    /**
     * Built the same way as clientLazy, with factory argument 15 instead of 14.
     */
    public static final Lazy jsonClientLazy = q0.e_2.K(new FallbackFactory(15));
}
