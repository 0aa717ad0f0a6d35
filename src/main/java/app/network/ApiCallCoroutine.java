/*
 * Runs one of three JSON API calls as a suspend lambda, chosen by kind and fed by value. invoke
 * builds a fresh instance through create and at once runs invokeSuspend on it with Unit. Each call
 * builds its request, sends it through ApiClient on the calling thread and returns the parsed
 * result; nothing inside suspends. Kind 0 posts an unauthorised request. Kinds 1 and 2 start from
 * ApiClient.authorizedRequest, so ApiClient.authToken must be set first.
 */
package app.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import app.config.BuildInfo;

import kotlin.ResultKt;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Coroutine body selected by [kind]: 0 registers with a name, 1 sends a ring of the given type,
 * 2 renames the account.
 */
public final class ApiCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 pick the register and ring branches; any other number takes the rename branch in
     * create, invoke and invokeSuspend alike.
     */
    public final int kind;
    /**
     * Sent as the JSON name for kinds 0 and 2 and as the JSON type for kind 1.
     */
    public final String value;

    public ApiCallCoroutine(String value, Continuation continuation, int kind) {
        // Arity 2 matches the two arguments of Function2.invoke, the scope and the continuation.
        super(2, continuation);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the copy keeps this instance's value and kind. Any
        // kind above 1 becomes 2, which runs the same branch.
        switch (kind) {
            case 0:
                return new ApiCallCoroutine(this.value, continuation, 0);
            case 1:
                return new ApiCallCoroutine(this.value, continuation, 1);
            default:
                return new ApiCallCoroutine(this.value, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0:
                // Returns the RegisterResult straight from invokeSuspend.
                return ((ApiCallCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiCallCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                {
                    // The rename branch's result is dropped and the shared Unit is returned in its
                    // place, which is the same object that branch returns.
                    ApiCallCoroutine coroutine = (ApiCallCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            String value = this.value;
            switch (kind) {
                case 0:
                    {
                        // Rethrows if the resume value is a failed Result; invoke always passes
                        // Unit, so this passes on that path.
                        ResultKt.throwOnFailure(result);
                        String json = new JSONObject().put("name", value).toString();
                        RequestBody body = RequestBody.create(json, ApiClient.JSON_MEDIA_TYPE);
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(BuildInfo.baseUrl() + "/v1/register");
                        requestBuilder.method("POST", body);
                        // false keeps a 401 here from starting the revoked-token handling in
                        // ApiClient.httpError, since no token exists yet. getString then throws
                        // JSONException if uid or token is missing.
                        JSONObject response = ApiClient.sendForJson(new Request(requestBuilder), false);
                        String uid = response.getString("uid");
                        String token = response.getString("token");
                        return new RegisterResult(uid, token);
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        String json = new JSONObject().put("type", value).toString();
                        RequestBody body = RequestBody.create(json, ApiClient.JSON_MEDIA_TYPE);
                        // Throws HttpException(401, "not_registered") before any network work when
                        // no token is stored.
                        Request.Builder requestBuilder = ApiClient.authorizedRequest();
                        requestBuilder.url(BuildInfo.baseUrl() + "/v1/ring");
                        requestBuilder.method("POST", body);
                        JSONObject response = ApiClient.sendForJson(new Request(requestBuilder), true);
                        long id = response.getLong("id");
                        // optBoolean gives false when delivered or pushed is absent, while getLong
                        // makes id required.
                        boolean delivered = response.optBoolean("delivered");
                        boolean pushed = response.optBoolean("pushed");
                        return new RingResult(id, delivered, pushed);
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        String json = new JSONObject().put("name", value).toString();
                        RequestBody body = RequestBody.create(json, ApiClient.JSON_MEDIA_TYPE);
                        Request.Builder requestBuilder = ApiClient.authorizedRequest();
                        requestBuilder.url(BuildInfo.baseUrl() + "/v1/me");
                        requestBuilder.method("PUT", body);
                        // send only checks the status and reads no reply body, so a successful
                        // rename yields Unit.
                        ApiClient.send(new Request(requestBuilder));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable throwable) {
            // The caught throwable is rethrown unchanged, so callers see the original
            // HttpException, IOException or JSONException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
