/*
 * An activity-result callback that reads the current Function1 out of a Compose State each time a
 * result arrives and passes the result to it, so the handler most recently stored in that state is
 * the one called.
 */
package activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/** Merged lambda; case 1 is rememberLauncherForActivityResult's callback `{ currentOnResult.value(it) }`. */
public final class ResultCallbackLambda implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        ((Function1) ((State) target).getValue()).invoke(result);
    }
}
