package d;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The scanner's result callback (kind 2): detection stops, then the text goes to onScanned. */
public final class f_2 implements Function1 {
    public final int kind;
    public final Function1 onScanned;
    public final MutableState detecting;

    public f_2(int kind, Function1 onScanned, MutableState detecting) {
        this.kind = kind;
        this.onScanned = onScanned;
        this.detecting = detecting;
    }

    @Override
    public final Object invoke(Object text) {
        this.detecting.setValue(Boolean.FALSE);
        this.onScanned.invoke((String) text);
        return Unit.INSTANCE;
    }
}
