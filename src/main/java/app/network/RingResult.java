/*
 * Immutable result of one ring call: the id from the server's reply plus two delivery flags,
 * compared and hashed over all three.
 */
package app.network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Result of sending a ring.
 */
public final class RingResult {
    public final long id;
    /**
     * Both flags come from optBoolean in ApiCallCoroutine, so a reply without them gives false.
     */
    public final boolean delivered;
    public final boolean pushed;

    public RingResult(long id, boolean delivered, boolean pushed) {
        this.id = id;
        this.delivered = delivered;
        this.pushed = pushed;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof RingResult)) return false;
        RingResult that = (RingResult) other;
        if (this.id != that.id || this.delivered != that.delivered || this.pushed != that.pushed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 7, delivered true and pushed false give (7*31+1231)*31+1237 = 46125.
        int result = Long.hashCode(this.id);
        result = result * 31 + Boolean.hashCode(this.delivered);
        result = result * 31 + Boolean.hashCode(this.pushed);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RingResult(id=" + this.id + ", delivered=" + this.delivered + ", pushed=" + this.pushed + ")";
    }
}
