/*
 * Every kind yields null, so each composition local built on it reads null until a provider
 * supplies a value.
 */
package defaults;

import kotlin.jvm.functions.Function0;

/** Merged default factories of activity-compose's composition locals (cases 10, 11): `compositionLocalOf { null }`. */
public final class PackedOffset implements Function0 {
    public final int kind;

    public PackedOffset(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
