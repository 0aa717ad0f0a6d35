/*
 * A content-type function for list items that returns null for every index, whatever the kind or
 * the captured list, so all items share one content type.
 */
package app.history;

import kotlin.jvm.functions.Function1;

/**
 * Function1 selected by kind. Kind 1 is the content type of a list item: none, for any index of
 * the captured list.
 */
public final class ItemContentTypeLambda implements Function1 {
    public final int kind;

    public final Object items;

    public ItemContentTypeLambda(int kind, Object items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 1:
            default:
                return null;
        }
    }
}
