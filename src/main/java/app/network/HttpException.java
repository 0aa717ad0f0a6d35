package app.network;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/** Thrown for failed API requests. `error` is the error code of the failure. */
public final class HttpException extends IOException {
    @NotNull public final String error;

    /**
     * The message reads "HTTP <status>: <error>", for example "HTTP 401: not_registered".
     */
    public HttpException(int statusCode, @NotNull String error) {
        super("HTTP " + statusCode + ": " + error);
        this.error = error;
    }
}
