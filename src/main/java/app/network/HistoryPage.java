/*
 * Immutable holder for one page of history items plus the cursor for the following page, compared
 * by value.
 */
package app.network;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Page of ring history.
 *
 * items      list of history items for the current page
 * nextBefore cursor for the next page
 */
public final class HistoryPage {

    @NotNull
    public final ArrayList<HistoryItem> items;

    @Nullable
    public final Long nextBefore;

    public HistoryPage(@NotNull ArrayList<HistoryItem> items, @Nullable Long nextBefore) {
        // Stores the caller's list itself, not a copy. Later changes to that list show through
        // items and alter equals and hashCode.
        this.items = items;
        this.nextBefore = nextBefore;
    }

    @NotNull
    @Override
    public String toString() {
        return "HistoryPage(" +
                "items=" + items +
                ", nextBefore=" + nextBefore +
                ')';
    }

    @Override
    public int hashCode() {
        int hash = items.hashCode();
        // A null nextBefore adds 0, so a page with no cursor hashes as items.hashCode()*31.
        hash = hash * 31 + (nextBefore == null ? 0 : nextBefore.hashCode());
        return hash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryPage)) return false;
        HistoryPage that = (HistoryPage) other;
        // ArrayList.equals compares element by element in order, using HistoryItem.equals.
        return items.equals(that.items)
                && Intrinsics.areEqual(nextBefore, that.nextBefore);
    }
}
