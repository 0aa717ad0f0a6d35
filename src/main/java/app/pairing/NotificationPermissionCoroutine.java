/*
 * Runs one of two coroutine bodies, chosen by kind. Kind 0 asks for the notification permission
 * once pairing reports paired. It does so only on API 33 and later, and only if the permission is
 * missing and has not been asked for yet. Kind 1 uses the CoroutineScope handed to create to start
 * two child coroutines: a ConnectionObserver over the flow and a ConnectionLoop over the ref, both
 * given the same pointer input scope. invoke always calls create and then invokeSuspend, so each
 * run works on a fresh copy that carries the same captured objects.
 */
package app.pairing;

import androidx.activity.compose.*;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.*;
import androidx.compose.foundation.layout.*;
import androidx.compose.foundation.lazy.*;
import androidx.compose.foundation.shape.*;
import androidx.compose.foundation.text.*;
import androidx.compose.material3.*;
import androidx.compose.runtime.*;
import androidx.compose.runtime.internal.*;
import androidx.compose.runtime.saveable.*;
import androidx.compose.ui.*;
import androidx.compose.ui.draw.*;
import androidx.compose.ui.graphics.*;
import androidx.compose.ui.layout.*;
import androidx.compose.ui.node.*;
import androidx.compose.ui.platform.*;
import androidx.compose.ui.res.*;
import androidx.compose.ui.text.font.*;
import androidx.compose.ui.unit.*;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.compose.*;
import kotlin.*;
import kotlin.collections.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.*;
import kotlin.coroutines.jvm.internal.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.*;
import kotlin.text.*;
import kotlinx.coroutines.*;
import androidx.compose.ui.input.pointer.PointerInputScope;
import content.ConnectionFlow;
import content.ConnectionObserver;
import refs.ConnectionRef;
import tasks.ConnectionLoop;


import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.branorel.app.data.PairingState;














public final class NotificationPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in every method: 0 is the permission request and any other value is the
     * connection launcher. The two constructors set 0 and 1.
     */
    public final int kind;
    /**
     * Holds the Android Context in kind 0. In kind 1, create writes the receiving CoroutineScope
     * here, which is why this field alone is not final.
     */
    public Object context;
    /**
     * Holds the activity result launcher in kind 0 and the PointerInputScope in kind 1, so every
     * cast must match kind.
     */
    public final Object scope;
    /**
     * Holds the pairing State in kind 0 and the ConnectionFlow in kind 1.
     */
    public final Object state;
    /**
     * Holds the "already requested" flag in kind 0 and the ConnectionRef in kind 1.
     */
    public final Object model;

    public NotificationPermissionCoroutine(PointerInputScope pointerInputScope, ConnectionFlow connectionFlow, ConnectionRef connectionRef, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.scope = pointerInputScope;
        this.state = connectionFlow;
        this.model = connectionRef;
    }

    public NotificationPermissionCoroutine(Context context, ManagedActivityResultLauncher launcher, State pairingState, MutableState permissionRequested, Continuation completion) {
        super(2, completion);
        this.kind = 0;
        this.context = context;
        this.scope = launcher;
        this.state = pairingState;
        this.model = permissionRequested;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // Both branches do the same thing. The fresh copy from create runs the body, so
                // this instance is never resumed itself.
                return ((NotificationPermissionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NotificationPermissionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                // The kind 0 copy drops value, because its body does not need a scope.
                return new NotificationPermissionCoroutine((Context) this.context, (ManagedActivityResultLauncher) this.scope, (State) this.state, (MutableState) this.model, completion);
            default: {
                NotificationPermissionCoroutine copy = new NotificationPermissionCoroutine((PointerInputScope) this.scope, (ConnectionFlow) this.state, (ConnectionRef) this.model, completion);
                // The scope is stored after construction because kind 1 needs it in invokeSuspend
                // to launch its children.
                copy.context = value;
                return copy;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // All three conditions must hold. Unpaired, already requested, or below API 33
                // each fall through to return Unit without any request.
                if (((PairingState) ((State) this.state).getValue()).isPaired() && !((Boolean) ((MutableState) this.model).getValue()).booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Context context = (Context) this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    boolean granted = true;
                    // granted stays true unless the runtime check reports the permission missing.
                    // Only a denied POST_NOTIFICATIONS leads to a launch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                    // The flag is set before launch, so a later run of this body sees true and
                    // does not ask again while the request is open.
                    if (!granted) {
                        ((MutableState) this.model).setValue(Boolean.TRUE);
                        ((ManagedActivityResultLauncher) this.scope).launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.context;
                // With UNDISPATCHED, each child runs on the calling thread up to its first
                // suspension. The observer therefore starts before the loop is launched.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ConnectionObserver((PointerInputScope) this.scope, (ConnectionFlow) this.state, null, 0));
                // Both children are launched in coroutineScope, so both stop when that scope is
                // cancelled.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ConnectionLoop((PointerInputScope) this.scope, (ConnectionRef) this.model, null, 7));
                return unit;
            }
        }
    }
}
