package app.backhandler;

import androidx.navigationevent.NavigationEventInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key for one back handler: two infos are equal only when both owner and compositeKey match.
 */
public final class BackHandlerInfo extends NavigationEventInfo {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long j, Object obj) {
        this.owner = obj;
        this.compositeKey = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackHandlerInfo other)) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, other.owner)) {
            return false;
        }
        return compositeKey == other.compositeKey;
    }

    /**
     * Uses the same two fields equals compares, so equal infos hash alike; owner must be non-null
     * here.
     */
    public final int hashCode() {
        int i = owner.hashCode() * 31;
        return Long.hashCode(compositeKey) + i;
    }

    public final String toString() {
        return "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }

}
