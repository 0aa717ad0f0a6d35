/*
 * A no-argument function whose kind picks what it does. Some kinds run a pairing-store action and
 * return Unit, kinds 14 to 16 build a network object, and every unlisted kind returns the shared
 * JSON client. Each call for kinds 14, 15 and 16 builds a new client or request, so callers that
 * need a single instance must keep the one they get.
 */
package app.factory;

import java.util.concurrent.TimeUnit;

import app.config.BuildInfo;
import app.network.ApiClient;
import app.network.ApiLazyClients;

import com.branorel.app.data.PairingStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Value factories selected by kind (also imported as app.actions.FallbackFactory). */
public final class FallbackFactory implements Function0 {
    public final int kind;

    public FallbackFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
            case 23:
                // Cancel of a scanned peer's dialog.
                PairingStore.INSTANCE.dismissScanned();
                return Unit.INSTANCE;
            case 2:
                PairingStore.INSTANCE.acceptIncomingRequest();
                return Unit.INSTANCE;
            case 3:
                PairingStore.INSTANCE.declineIncomingRequest();
                return Unit.INSTANCE;
            case 14:
                // The REST client.
                return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
            case 15:
                // The WebSocket client: no read timeout, pings keep the connection alive.
                return new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(0, TimeUnit.SECONDS).pingInterval(20, TimeUnit.SECONDS).build();
            case 16: {
                // The WebSocket request, with the bearer token.
                Request.Builder requestBuilder = ApiClient.authorizedRequest();
                // The base URL is read on this call, not cached, and /v1/ws is appended to it as
                // is.
                requestBuilder.url(BuildInfo.baseUrl() + "/v1/ws");
                return new Request(requestBuilder);
            }
            default:
                // Every kind not listed, 0 included, returns the lazily built JSON client; once it
                // is created, each call returns that same instance.
                return ApiLazyClients.jsonClientLazy.getValue();
        }
    }
}
