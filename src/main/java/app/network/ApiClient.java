/*
 * Builds and runs blocking OkHttp calls against BuildInfo.baseUrl() plus a route, all through the
 * one client held in ApiLazyClients.clientLazy. authorizedRequest adds the bearer token kept in
 * authToken. send handles calls whose reply body is not needed, and sendForJson parses the reply
 * into a JSONObject. Both turn any non-2xx status into an HttpException built by httpError, which
 * can also start the revoked-token handling on a 401. postJson, jsonCallWithRetryCoroutine and
 * postJsonSuspend are thin wrappers over these steps.
 */
package app.network;

import app.config.BuildInfo;
import app.tasks.SuspendTask;

import com.branorel.app.data.PairingStore;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

public final class ApiClient {
    /**
     * Bearer token for authorised calls; null means not registered, and authorizedRequest fails
     * fast in that case. It is volatile so a token set on one thread is seen by requests built on
     * another.
     */
    public static volatile String authToken;
    /**
     * httpError only tests this for null before calling PairingStore.tokenRevokedHandler, which runs it.
     */
    public static volatile Function0<Unit> unauthorizedHandler;
    /**
     * Content type of every JSON request body built here and in the coroutine classes.
     */
    public static final MediaType JSON_MEDIA_TYPE;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    }

    @NotNull
    public static final Request.Builder authorizedRequest() {
        try {
            // Read once into a local so the null check and the header use the same value, even if
            // another thread changes the field in between.
            String token = ApiClient.authToken;
            if (token == null) {
                throw new HttpException(401, "not_registered");
            }
            Request.Builder requestBuilder = new Request.Builder();
            // Example: a token abc gives the header Authorization: Bearer abc.
            requestBuilder.header("Authorization", "Bearer " + token);
            return requestBuilder;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void send(@NotNull Request request) {
        try {
            OkHttpClient okHttpClient = (OkHttpClient) ApiLazyClients.clientLazy.getValue();
            // execute() blocks the calling thread until the response arrives.
            Response response = new RealCall(okHttpClient, request, false).execute();
            try {
                if (!response.isSuccessful()) {
                    // The error body is read only on failure, where httpError needs it to find the
                    // error code.
                    throw httpError(response.code(), response.body().string(), true);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the response and, if closing also fails, adds that
                    // failure as suppressed to the one being rethrown.
                    CloseableKt.closeFinally(response, e);
                }
            }
            // On success the unread body is released here; the response is closed on every path so
            // its connection is freed.
            response.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public static JSONObject sendForJson(@NotNull Request request, boolean returnJson) throws HttpException, IOException, JSONException {
        OkHttpClient okHttpClient = (OkHttpClient) ApiLazyClients.clientLazy.getValue();
        Response response = new RealCall(okHttpClient, request, false).execute();
        JSONObject jsonObject;
        try {
            // The body is read before the status check because it can be consumed only once, and
            // both the error path and the parse path need it.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                // returnJson reaches httpError as its handleUnauthorized flag, so only callers
                // passing true can start the revoked-token handling on a 401.
                throw httpError(response.code(), body, returnJson);
            }
            // A blank body becomes an empty object instead of failing to parse.
            jsonObject = StringsKt.isBlank(body) ? new JSONObject() : new JSONObject(body);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(response, e);
            }
        }
        response.close();
        return jsonObject;
    }

    /** Builds the exception for a failed response; the code falls back to "http_<status>". */
    @NotNull
    public static HttpException httpError(int statusCode, @NotNull String body, boolean handleUnauthorized) {
        String error;
        Object parsed;
        // The parse is wrapped so a body that is not a JSON object becomes a Result.Failure
        // instead of throwing. optString returns an empty string when error is absent.
        try {
            parsed = new JSONObject(body).optString("error");
        } catch (Throwable throwable) {
            parsed = ResultKt.createFailure(throwable);
        }
        if (!(parsed instanceof Result.Failure)) {
            error = (String) parsed;
        } else {
            error = null;
        }
        if (error == null) {
            error = "";
        }
        // Examples: status 404 with body {} or with an HTML page gives http_404, while
        // {"error":"bad_type"} gives bad_type.
        if (StringsKt.isBlank(error)) {
            error = "http_" + statusCode;
        }
        // All three conditions must hold: a 401, a caller that asked for handling, and a
        // registered unauthorizedHandler.
        if (statusCode == 401 && handleUnauthorized && unauthorizedHandler != null) {
            PairingStore.tokenRevokedHandler();
        }
        return new HttpException(statusCode, error);
    }

    public static Object postJsonSuspend(@NotNull String route, @NotNull JSONObject payload, @NotNull Continuation<? super Unit> continuation) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // SuspendTask runs on the IO dispatcher; the arguments null and 5 are passed as they
        // stand.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new SuspendTask(route, payload, null, 5), continuation);
        // When withContext suspends, the COROUTINE_SUSPENDED marker is returned up so the caller
        // suspends too. Otherwise the task has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Authorised POST of a JSON body to the server; returns the response's JSON. */
    @NotNull
    public static JSONObject postJson(@NotNull String route, @NotNull JSONObject payload) throws HttpException, IOException, JSONException {
        // Throws HttpException(401, "not_registered") before sending when authToken is null.
        Request.Builder requestBuilder = authorizedRequest();
        requestBuilder.url(BuildInfo.baseUrl() + route);
        requestBuilder.method("POST", RequestBody.create(payload.toString(), JSON_MEDIA_TYPE));
        // true lets a 401 reply start the revoked-token handling.
        return sendForJson(new Request(requestBuilder), true);
    }

    /** Unauthorised JSON call (registration): returns the RegisterResult; uid and token are required. */
    @NotNull
    public static Object jsonCallWithRetryCoroutine(@NotNull String method, @NotNull String route, @NotNull JSONObject payload) throws HttpException, IOException, JSONException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(BuildInfo.baseUrl() + route);
        // The method string is used as given; OkHttp rejects a request body on GET or HEAD, so
        // those methods throw here.
        requestBuilder.method(method, RequestBody.create(payload.toString(), JSON_MEDIA_TYPE));
        // false keeps a 401 from starting the revoked-token handling, matching registration, where
        // no token exists yet.
        JSONObject response = sendForJson(new Request(requestBuilder), false);
        return new RegisterResult(response.getString("uid"), response.getString("token"));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
