package app.camera.tasks;

import kotlin.jvm.functions.Function1;

/**
 * Function1 selected by kind. Kind 1 is the content type of a list item: none, for any index of
 * the captured list.
 */
public final class n0_2 implements Function1 {
    public final int kind;

    public final Object items;

    public n0_2(int kind, Object items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
            default:
                return null;
        }
    }
}
