package c;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** Merged lambda; case 1 is rememberLauncherForActivityResult's callback `{ currentOnResult.value(it) }`. */
public final class z_2 implements ActivityResultCallback {
    public final int S;
    public final Object T;

    public z_2(int kind, Object target) {
        this.S = kind;
        this.T = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ((Function1) ((State) T).getValue()).invoke(result);
    }
}
