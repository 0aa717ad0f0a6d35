package app.network;

import app.factory.FallbackFactory;
import app.tasks.SuspendTask;

import com.branorel.app.data.PairingStore;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import n9.i0_2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import x9.y_2;

public final class ApiClient {
    /**
     * volatile so a token stored on one thread is seen by requests started on another.
     */
    public static volatile String authToken;
    /**
     * httpError only tests this for null before calling PairingStore.tokenRevokedHandler.
     */
    public static volatile FallbackFactory unauthorizedHandler;
    public static final x9.q_2 JSON_MEDIA_TYPE;

    static {
        c9.v_2 mediaTypes = x9.q_2.c;
        JSON_MEDIA_TYPE = y9.d_2.b("application/json; charset=utf-8");
    }

    @NotNull
    public static final a3.d_2 authorizedRequest() {
        try {
            String string = ApiClient.authToken;
            // Without a token no request is built. Callers get a 401 as if the server had refused.
            if (string == null) {
                throw new HttpException(401, "not_registered");
            }
            a3.d_2 request = new a3.d_2(7);
            request.o("Authorization", "Bearer " + string);
            return request;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void send(@NotNull c0.a_2 request) {
        try {
            x9.s_2 okHttpClient = (x9.s_2) ApiLazyClients.clientLazy.getValue();
            y_2 response = new ba.n_2(okHttpClient, request, false).e();
            try {
                if (!response.h0) {
                    // send always lets a 401 reach the token-revoked handling.
                    throw httpError(response.V, response.Y.j(), true);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    r0.g_2.j(response, th);
                }
            }
            response.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public static JSONObject sendForJson(@NotNull c0.a_2 request, boolean returnJson) throws HttpException, JSONException {
        x9.s_2 okHttpClient = (x9.s_2) ApiLazyClients.clientLazy.getValue();
        y_2 response = new ba.n_2(okHttpClient, request, false).e();
        JSONObject jsonObject;
        try {
            // The body is read before the status check, so failed responses can still yield their
            // "error" field.
            String string = response.Y.j();
            if (!response.h0) {
                throw httpError(response.V, string, returnJson);
            }
            // A body accepted by k9.g_2.d0 becomes an empty object instead of failing to parse.
            jsonObject = k9.g_2.d0(string) ? new JSONObject() : new JSONObject(string);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                r0.g_2.j(response, th);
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
        try {
            parsed = new JSONObject(body).optString("error");
        } catch (Throwable throwable) {
            parsed = r0.g_2.m(throwable);
        }
        if (!(parsed instanceof n8.j_2)) {
            error = (String) parsed;
        } else {
            error = null;
        }
        if (error == null) {
            error = "";
        }
        if (k9.g_2.d0(error)) {
            error = "http_" + statusCode;
        }
        // Requires all three: status 401, the caller's opt-in, and a registered
        // unauthorizedHandler.
        if (statusCode == 401 && handleUnauthorized && unauthorizedHandler != null) {
            PairingStore.tokenRevokedHandler();
        }
        return new HttpException(statusCode, error);
    }

    /**
     * Returns COROUTINE_SUSPENDED while the task is suspended, otherwise Unit. The task's own
     * result is discarded.
     */
    public static Object postJsonSuspend(@NotNull String route, @NotNull JSONObject payload, @NotNull ContinuationImpl continuation) {
        u9.e_2 dispatcher = i0_2.a;
        Object withContext = n9.y_2.C(u9.d_2.U, new SuspendTask(route, payload, null, 5), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
