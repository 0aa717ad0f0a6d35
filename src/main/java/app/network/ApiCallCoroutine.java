package app.network;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import x9.u_2;
import x9.v_2;

/**
 * Coroutine body selected by [kind]: 0 registers with a name, 1 sends a ring of the given type,
 * 2 renames the account.
 */
public final class ApiCallCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    /**
     * Holds the single string argument: the name for kinds 0 and 2, the ring type for kind 1.
     */
    public final String fcmToken;

    public ApiCallCoroutine(String value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fcmToken = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new ApiCallCoroutine(this.fcmToken, continuation, 0);
            case 1:
                return new ApiCallCoroutine(this.fcmToken, continuation, 1);
            default:
                return new ApiCallCoroutine(this.fcmToken, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            // Kinds 0 and 1 return RegisterResult and RingResult. Kind 2 discards its result and
            // returns Unit.
            case 0:
                return ((ApiCallCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiCallCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    ApiCallCoroutine coroutine = (ApiCallCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int kind = this.kind;
            String value = this.fcmToken;
            switch (kind) {
                case 0:
                    {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        r0.g_2.I(obj);
                        u_2 requestBodies = x9.w_2.a;
                        String json = new JSONObject().put("name", value).toString();
                        v_2 body = z2.c_2.d(json, ApiClient.JSON_MEDIA_TYPE);
                        x9.q_2 mediaType = ApiClient.JSON_MEDIA_TYPE;
                        // Built without the Authorization header that authorizedRequest adds, so
                        // registration runs even while authToken is null.
                        a3.d_2 request = new a3.d_2(7);
                        Lazy clientLazy = ApiLazyClients.clientLazy;
                        request.u("https://api.service.example/v1/register");
                        request.q("POST", body);
                        // false keeps a 401 from registration out of token-revoked handling.
                        JSONObject response = ApiClient.sendForJson(new c0.a_2(request), false);
                        // Both uid and token are required. A missing one throws JSONException.
                        String string = response.getString("uid");
                        String string2 = response.getString("token");
                        return new RegisterResult(string, string2);
                    }
                case 1:
                    {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        r0.g_2.I(obj);
                        u_2 requestBodies = x9.w_2.a;
                        String json = new JSONObject().put("type", value).toString();
                        v_2 body = z2.c_2.d(json, ApiClient.JSON_MEDIA_TYPE);
                        // Throws HttpException(401, "not_registered") before any network call when
                        // no token is set.
                        a3.d_2 request = ApiClient.authorizedRequest();
                        Lazy clientLazy = ApiLazyClients.clientLazy;
                        request.u("https://api.service.example/v1/ring");
                        request.q("POST", body);
                        JSONObject response = ApiClient.sendForJson(new c0.a_2(request), true);
                        // id is required. delivered and pushed default to false when absent.
                        long id = response.getLong("id");
                        boolean delivered = response.optBoolean("delivered");
                        boolean pushed = response.optBoolean("pushed");
                        return new RingResult(id, delivered, pushed);
                    }
                default:
                    {
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        r0.g_2.I(obj);
                        u_2 requestBodies = x9.w_2.a;
                        String json = new JSONObject().put("name", value).toString();
                        v_2 body = z2.c_2.d(json, ApiClient.JSON_MEDIA_TYPE);
                        a3.d_2 request = ApiClient.authorizedRequest();
                        Lazy clientLazy = ApiLazyClients.clientLazy;
                        request.u("https://api.service.example/v1/me");
                        request.q("PUT", body);
                        // The response body is ignored. Only a non-success status causes an
                        // exception.
                        ApiClient.send(new c0.a_2(request));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
