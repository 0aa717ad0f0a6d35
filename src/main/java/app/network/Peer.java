/*
 * Immutable value for one other user: uid, name and whether they are online, compared by all three
 * fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Another user in the account state: partner or pairing request. */
public final class Peer {
    @NotNull public final String uid;
    @NotNull public final String name;
    public final boolean online;

    public Peer(@NotNull String uid, @NotNull String name, boolean online) {
        this.uid = uid;
        this.name = name;
        this.online = online;
    }

    /**
     * Builds a new Peer with the given online flag. The original stays unchanged because every
     * field is final.
     */
    @NotNull
    public static Peer copyWithOnline(@NotNull Peer peer, boolean online) {
        String uid = peer.uid;
        String name = peer.name;
        return new Peer(uid, name, online);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Peer)) {
            return false;
        }
        Peer that = (Peer) other;
        if (!Intrinsics.areEqual(this.uid, that.uid) || !Intrinsics.areEqual(this.name, that.name) || this.online != that.online) {
            return false;
        }
        return true;
    }

    /**
     * Example: uid a, name b and online false give (97*31+98)*31+1237 = 97492. Boolean.hashCode
     * gives 1231 for true and 1237 for false.
     */
    @Override
    public int hashCode() {
        int result = this.uid.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        return Boolean.hashCode(this.online) + result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Peer(uid=" + this.uid + ", name=" + this.name + ", online=" + this.online + ')';
    }
}
