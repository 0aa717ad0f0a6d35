/*
 * A two-argument function built from a pointer-input scope, a connection state, a continuation and
 * a kind. The constructor keeps none of them, and invoke returns Unit for any arguments.
 */
package tasks;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

import refs.ConnectionRef;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** A library pointer-input coroutine that only a library case starts, unidentified: bare declaration. */
public final class ConnectionLoop implements Function2 {
    public ConnectionLoop(PointerInputScope scope, ConnectionRef state, Continuation completion, int kind) {
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
