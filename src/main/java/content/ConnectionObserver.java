/*
 * Acts as a two-argument coroutine function that returns Unit at once, never suspending and
 * leaving its arguments untouched.
 */
package content;

import androidx.compose.ui.input.pointer.PointerInputScope;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A library pointer-input coroutine that only a library case starts, unidentified: bare declaration. */
public final class ConnectionObserver implements Function2 {
    public ConnectionObserver(PointerInputScope scope, ConnectionFlow state, Continuation completion, int kind) {
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
