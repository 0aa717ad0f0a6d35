/*
 * Runs one JSON POST as a two-parameter coroutine body that a builder can start. create copies
 * route, payload and kind into a fresh instance for each start, and invokeSuspend completes in one
 * pass, returning postJson's result as the coroutine value.
 */
package app.tasks;

import app.network.ApiClient;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/** Coroutine body selected by kind: 5 POSTs the JSON payload to the route with the bearer token. */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String route;
    public final JSONObject payload;
    public final int kind;

    public SuspendTask(String route, JSONObject payload, Continuation continuation, int kind) {
        super(2, continuation);
        this.route = route;
        this.payload = payload;
        this.kind = kind;
    }

    /**
     * The receiver value is discarded; only the constructor fields carry over.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SuspendTask(route, payload, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure delivered on resume is rethrown before any request goes out.
            ResultKt.throwOnFailure(result);
            // postJson takes no continuation, so it runs to completion on the thread the caller's
            // dispatcher chose.
            return ApiClient.postJson(route, payload);
        } catch (Throwable throwable) {
            // Throwables, checked ones included, propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unchanged;
        // the declared return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
