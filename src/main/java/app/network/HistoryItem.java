/*
 * Immutable value for one history entry, with equality and hashing over all five fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Entry in the ring history.
 */
public final class HistoryItem {

    public final long id;

    public final boolean sent;

    @NotNull
    public final String type;

    @NotNull
    public final String at;

    public final boolean delivered;

    public HistoryItem(long id, boolean sent, @NotNull String type, @NotNull String at, boolean delivered) {
        this.id = id;
        this.sent = sent;
        this.type = type;
        this.at = at;
        this.delivered = delivered;
    }

    @NotNull
    @Override
    public String toString() {
        return "HistoryItem(" +
                "id=" + id +
                ", sent=" + sent +
                ", type=" + type +
                ", at=" + at +
                ", delivered=" + delivered +
                ')';
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, and each later field is added
        // after multiplying by 31. Example: id 5 and sent false start the hash at 5, which becomes
        // 5*31+1237 = 1392 before type is added.
        int hash = Long.hashCode(id);
        hash = hash * 31 + Boolean.hashCode(sent);
        hash = hash * 31 + type.hashCode();
        hash = hash * 31 + at.hashCode();
        hash = hash * 31 + Boolean.hashCode(delivered);
        return hash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryItem)) return false;
        HistoryItem that = (HistoryItem) other;
        // type and at are compared by value with areEqual, which also treats two nulls as equal.
        return this.id == that.id
                && this.sent == that.sent
                && Intrinsics.areEqual(this.type, that.type)
                && Intrinsics.areEqual(this.at, that.at)
                && this.delivered == that.delivered;
    }
}
