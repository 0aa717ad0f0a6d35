/*
 * A one-argument function that passes its argument straight to the wrapped block and returns
 * whatever the block returns, whatever the kind.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

/** Merged Function1 lambda; case 18 is the onDrawBehind block of DispatchFunction case 17, which runs the draw. */
public final class Handler implements Function1 {
    public final int kind;
    public final Function1 block;

    public Handler(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope) {
        return block.invoke(scope);
    }
}
