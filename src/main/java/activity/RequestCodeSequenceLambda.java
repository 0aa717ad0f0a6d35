/*
 * A one-argument function that ignores its argument and returns whatever the wrapped no-argument
 * function yields, so each step's value does not depend on the previous one.
 */
package activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Merged lambda; case 18 is generateSequence's next function `{ _ -> nextFunction() }` (ActivityResultRegistry's request codes). */
public final class RequestCodeSequenceLambda implements Function1 {
    public final int kind;
    public final Object target;

    public RequestCodeSequenceLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object previous) {
        // target must be a Function0, or this cast throws ClassCastException.
        return ((Function0) target).invoke();
    }
}
