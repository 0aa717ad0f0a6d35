/*
 * Several unrelated no-argument callbacks share one Function0 class, picked by the int kind fixed
 * at construction, and invoke returns that kind's value or Unit.
 */
package lambdas;

import androidx.compose.runtime.SnapshotStateKt;

import app.pairing.Screen;

import com.branorel.app.data.PairingStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

/**
 * Small no-argument lambdas: 4 and 5 make the root's saved state holders, 6 and 24 dismiss a
 * scanned peer, and 9 is the incoming dialog's outside tap, which leaves the request open. 20
 * draws a random request code at or above 0x10000 (ActivityResultRegistry), and 22 is the default
 * of LocalLifecycleOwner, which fails when no owner is provided.
 */
public final class NoArgLambda implements Function0 {
    public final int kind;

    public NoArgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                return SnapshotStateKt.mutableStateOf(Screen.HOME, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
            case 24:
                PairingStore.INSTANCE.dismissScanned();
                return Unit.INSTANCE;
            case 20:
                // nextInt(2147418112) yields 0 through 2147418111, so adding 65536 spans 65536
                // through 2147483647 (Integer.MAX_VALUE) exactly, without overflow.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 22:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                // Any kind not listed above does nothing and returns Unit.
                return Unit.INSTANCE;
        }
    }
}
