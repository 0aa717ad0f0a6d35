/*
 * Runs one of three account calls as a suspend lambda, chosen by kind. invoke makes a fresh
 * instance through create and at once runs invokeSuspend with Unit on the calling thread. The load
 * branch turns the reply JSON into a MeResult built from Peer values. The two network branches
 * build on ApiClient.authorizedRequest, so they throw HttpException(401, "not_registered") without
 * sending when no token is stored.
 */
package app.network;

import android.view.Choreographer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.config.BuildInfo;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Coroutine body selected by [kind]: 0 deletes the account, 1 loads the account state,
 * 2 returns the current thread's Choreographer.
 */
public final class MeRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 pick the delete and load branches; any other number runs the Choreographer branch.
     */
    public final int kind;

    public MeRequestCoroutine(int arity, Continuation completion, int kind) {
        // create always passes 2, the arity of Function2.invoke.
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value and keeps kind, except that any kind above 1 becomes 2, which runs the
        // same branch.
        switch (kind) {
            case 0:
                return new MeRequestCoroutine(2, completion, 0);
            case 1:
                return new MeRequestCoroutine(2, completion, 1);
            default:
                return new MeRequestCoroutine(2, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0:
                {
                    // The delete branch's result is dropped and the shared Unit is returned, the
                    // same object that branch returns.
                    MeRequestCoroutine coroutine = (MeRequestCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                return ((MeRequestCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MeRequestCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        try {
            switch (kind) {
                case 0:
                    {
                        ResultKt.throwOnFailure(result);
                        Request.Builder requestBuilder = ApiClient.authorizedRequest();
                        requestBuilder.url(BuildInfo.baseUrl() + "/v1/me");
                        requestBuilder.method("DELETE", RequestBody.EMPTY);
                        // send reads no reply body, so success yields Unit and any non-2xx status
                        // throws an HttpException; a 401 can start the revoked-token handling.
                        ApiClient.send(new Request(requestBuilder));
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        Request.Builder requestBuilder = ApiClient.authorizedRequest();
                        requestBuilder.url(BuildInfo.baseUrl() + "/v1/me");
                        // GET takes a null body; OkHttp rejects a request body for GET.
                        requestBuilder.method("GET", null);
                        // true lets a 401 start the revoked-token handling in ApiClient.httpError.
                        JSONObject me = ApiClient.sendForJson(new Request(requestBuilder), true);
                        // uid is required, and getString throws JSONException without it. The
                        // other fields fall back to defaults when absent.
                        String uid = me.getString("uid");
                        String name = me.optString("name", "");
                        // optJSONObject gives null when partner is missing or not an object, which
                        // leaves partner null.
                        JSONObject partnerJson = me.optJSONObject("partner");
                        Peer partner;
                        if (partnerJson != null) {
                            String partnerUid = partnerJson.getString("uid");
                            String partnerName = partnerJson.optString("name", "");
                            boolean online = partnerJson.optBoolean("online", false);
                            partner = new Peer(partnerUid, partnerName, online);
                        } else {
                            partner = null;
                        }
                        int streakDays = me.optInt("streakDays", 0);
                        String lastRingAt = me.optString("lastRingAt", "");
                        // lastRingAt becomes null instead of the raw string whenever it is blank.
                        if (StringsKt.isBlank(lastRingAt)) {
                            lastRingAt = null;
                        }
                        JSONObject pendingJson = me.optJSONObject("pendingRequest");
                        Peer pendingRequest;
                        if (pendingJson != null) {
                            String pendingUid = pendingJson.getString("uid");
                            String pendingName = pendingJson.optString("name", "");
                            // Pending and outgoing requests carry no online flag, so their Peer
                            // always has online false.
                            pendingRequest = new Peer(pendingUid, pendingName, false);
                        } else {
                            pendingRequest = null;
                        }
                        JSONObject outgoingJson = me.optJSONObject("outgoingRequest");
                        Peer outgoingRequest;
                        if (outgoingJson != null) {
                            String outgoingUid = outgoingJson.getString("uid");
                            String outgoingName = outgoingJson.optString("name", "");
                            outgoingRequest = new Peer(outgoingUid, outgoingName, false);
                        } else {
                            outgoingRequest = null;
                        }
                        // Example: {"uid":"u1","partner":{"uid":"u2"}} gives MeResult(u1, empty
                        // name, Peer(u2, empty name, false), 0, null, null, null).
                        return new MeResult(uid, name, partner, streakDays, lastRingAt, pendingRequest, outgoingRequest);
                    }
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        // Choreographer.getInstance returns the instance for the calling thread
                        // and throws IllegalStateException if that thread has no Looper.
                        return Choreographer.getInstance();
                    }
            }
        } catch (Throwable throwable) {
            // Rethrown unchanged, so callers see the original HttpException, IOException or
            // JSONException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
