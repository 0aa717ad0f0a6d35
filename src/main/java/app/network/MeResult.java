/*
 * Immutable value holding the parsed account state, with equality and hashing over all seven
 * fields. The three Peer fields and lastRingAt may be null, and MeRequestCoroutine sets lastRingAt
 * to null rather than leave it blank.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Current state of the account (GET /v1/me). */
public final class MeResult {
    @NotNull public final String uid;
    @NotNull public final String name;
    @Nullable public final Peer partner;
    public final int streakDays;
    @Nullable public final String lastRingAt;
    @Nullable public final Peer pendingRequest;
    @Nullable public final Peer outgoingRequest;

    public MeResult(@NotNull String uid, @NotNull String name, @Nullable Peer partner, int streakDays, @Nullable String lastRingAt, @Nullable Peer pendingRequest, @Nullable Peer outgoingRequest) {
        this.uid = uid;
        this.name = name;
        this.partner = partner;
        this.streakDays = streakDays;
        this.lastRingAt = lastRingAt;
        this.pendingRequest = pendingRequest;
        this.outgoingRequest = outgoingRequest;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeResult)) {
            return false;
        }
        MeResult that = (MeResult) other;
        // areEqual treats two nulls as equal and otherwise calls equals, so Peer values compare by
        // uid, name and online.
        if (!Intrinsics.areEqual(this.uid, that.uid) || !Intrinsics.areEqual(this.name, that.name) || !Intrinsics.areEqual(this.partner, that.partner) || this.streakDays != that.streakDays || !Intrinsics.areEqual(this.lastRingAt, that.lastRingAt) || !Intrinsics.areEqual(this.pendingRequest, that.pendingRequest) || !Intrinsics.areEqual(this.outgoingRequest, that.outgoingRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the total multiplied by 31 before the next field, with 0
        // for a null field; outgoingRequest is added last without a multiply.
        int result = this.uid.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (result + (this.partner == null ? 0 : this.partner.hashCode())) * 31;
        result = (result + Integer.hashCode(this.streakDays)) * 31;
        // Example: with lastRingAt, pendingRequest and outgoingRequest all null, the result is the
        // total after streakDays times 961, that is 31*31.
        result = (result + (this.lastRingAt == null ? 0 : this.lastRingAt.hashCode())) * 31;
        result = (result + (this.pendingRequest == null ? 0 : this.pendingRequest.hashCode())) * 31;
        return result + (this.outgoingRequest == null ? 0 : this.outgoingRequest.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        // Nested Peer values print through Peer.toString, and a null field prints as null.
        return "MeResult(uid=" + this.uid + ", name=" + this.name + ", partner=" + this.partner + ", streakDays=" + this.streakDays + ", lastRingAt=" + this.lastRingAt + ", pendingRequest=" + this.pendingRequest + ", outgoingRequest=" + this.outgoingRequest + ')';
    }
}
