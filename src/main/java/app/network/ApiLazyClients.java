package app.network;

import app.factory.FallbackFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shared lazily-initialized values.
 *
 * [clientLazy] holds the HTTP client used for the REST calls.
 */
public abstract class ApiLazyClients {
    public static final Lazy clientLazy = LazyKt.lazy(new FallbackFactory(14));
    /**
     * Built the same way as clientLazy, with factory argument 15 instead of 14.
     */
    public static final Lazy jsonClientLazy = LazyKt.lazy(new FallbackFactory(15));
}
