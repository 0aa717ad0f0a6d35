/*
 * Immutable pair of the uid and token returned by registration, compared and hashed by both
 * strings.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegisterResult {
    @NotNull public final String uid;
    @NotNull public final String token;

    /**
     * Both callers in this package fill these from getString, which throws rather than returning
     * null, so neither field is null from them.
     */
    public RegisterResult(@NotNull String uid, @NotNull String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterResult)) {
            return false;
        }
        RegisterResult that = (RegisterResult) other;
        if (!Intrinsics.areEqual(this.uid, that.uid) || !Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: uid a and token b give 97*31+98 = 3105.
        int uidHash = this.uid.hashCode();
        int tokenHash = this.token.hashCode();
        int uidTerm = uidHash * 31;
        return uidTerm + tokenHash;
    }

    @NotNull
    @Override
    public String toString() {
        return "RegisterResult(uid=" + this.uid + ", token=" + this.token + ')';
    }
}
