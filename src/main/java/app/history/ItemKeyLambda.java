/*
 * Computes a list item's key by looking up the item at the given index in the captured list and
 * applying the key function to it, whatever the kind.
 */
package app.history;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 selected by kind. Kind 1 is the key of a list item: the key function applied to the
 * item at the given index.
 */
public final class ItemKeyLambda implements Function1 {
    public final int kind;

    public final Function1 keyFn;

    public final Object items;

    public ItemKeyLambda(int kind, Function1 keyFn, Object items) {
        this.kind = kind;
        this.keyFn = keyFn;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 1:
            default:
                // index must be a Number within the list's bounds; an index past the end throws
                // IndexOutOfBoundsException from get.
                return this.keyFn.invoke(((List) this.items).get(((Number) index).intValue()));
        }
    }
}
