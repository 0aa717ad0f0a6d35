/*
 * Identifies a back handler entry by owner and composite key as a value type. Equality and hash
 * both use the two fields, so entries with equal owners and keys match in hashed collections.
 */
package app.backhandler;

import androidx.navigationevent.NavigationEventInfo;
import kotlin.jvm.internal.Intrinsics;

public final class BackHandlerInfo extends NavigationEventInfo {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackHandlerInfo info)) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, info.owner)) {
            return false;
        }
        return compositeKey == info.compositeKey;
    }

    public final int hashCode() {
        // owner.hashCode() is called directly, so hashing needs a non-null owner even though
        // equals compares owners null-safely. For example, an owner hash of 2 and key 5 give 62 +
        // 5 = 67.
        int ownerHash = owner.hashCode() * 31;
        return Long.hashCode(compositeKey) + ownerHash;
    }

    public final String toString() {
        return "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }

}
