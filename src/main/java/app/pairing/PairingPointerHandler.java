package app.pairing;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import continuations.Continuation;

import core.Unit;

import intrinsics.CoroutineSingletons;

import pointer.PointerInputNode;
import pointer.PointerInputScope;

public final class PairingPointerHandler implements PointerInputEventHandler {
    public static final PairingPointerHandler INSTANCE = new PairingPointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // COROUTINE_SUSPENDED must be returned unchanged so the caller resumes later. Any other
        // result completes with Unit.
        Object result = ((PointerInputNode) pointerInputScope).awaitPointerEventScope(new PairingPointerBlock(null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
