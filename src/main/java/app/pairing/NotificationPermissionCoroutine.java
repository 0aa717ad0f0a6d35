package app.pairing;

import activity.PermissionLauncher;

import android.content.Context;
import android.os.Build;

import com.branorel.app.data.PairingState;

import compat.ContextCompat;

import content.ConnectionFlow;
import content.ConnectionObserver;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineLaunch;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;

import functions.Function2;

import kotlin.Intrinsics;

import pointer.PointerInputScope;

import refs.ConnectionRef;

import results.ResultKt;

import runtime.StatusHolder;

import suspend.SuspendLambda;

import tasks.ConnectionLoop;

/**
 * Coroutine body chosen by kind. Kind 0 asks once for notification permission after pairing. Kind
 * 1 starts two child coroutines for pointer input.
 */
public final class NotificationPermissionCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public Object context;
    public final Object scope;
    public final Object state;
    public final Object model;

    public NotificationPermissionCoroutine(PointerInputScope pointerInputScope, ConnectionFlow connectionFlow, ConnectionRef connectionRef, Continuation completion) {
        super(2, completion);
        this.kind = 1;
        this.scope = pointerInputScope;
        this.state = connectionFlow;
        this.model = connectionRef;
    }

    public NotificationPermissionCoroutine(Context context, PermissionLauncher launcher, StatusHolder pairingState, StatusHolder permissionRequested, Continuation completion) {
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
                // Each call builds a fresh copy through create, so runs never share state.
                return ((NotificationPermissionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((NotificationPermissionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                return new NotificationPermissionCoroutine((Context) this.context, (PermissionLauncher) this.scope, (StatusHolder) this.state, (StatusHolder) this.model, completion);
            default: {
                NotificationPermissionCoroutine notificationPermissionCoroutine = new NotificationPermissionCoroutine((PointerInputScope) this.scope, (ConnectionFlow) this.state, (ConnectionRef) this.model, completion);
                // The kind 1 copy keeps the launch scope in the context field, which invokeSuspend
                // reads as a CoroutineScope. Kind 0 keeps a Context there instead.
                notificationPermissionCoroutine.context = value;
                return notificationPermissionCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Requires being paired, no earlier request and API 33 or higher. Below 33,
                // POST_NOTIFICATIONS is not a runtime permission.
                if (((PairingState) ((StatusHolder) this.state).getValue()).isPaired() && !((Boolean) ((StatusHolder) this.model).getValue()).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                    Context context = (Context) this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    boolean granted = true;
                    // A result of 0 is PERMISSION_GRANTED.
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        granted = false;
                    }
                    // The requested flag is set before launching. A rerun of this effect then
                    // never asks twice, even after a denial.
                    if (!granted) {
                        ((StatusHolder) this.model).setValue(Boolean.TRUE);
                        ((PermissionLauncher) this.scope).launch("android.permission.POST_NOTIFICATIONS");
                    }
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.context;
                // UNDISPATCHED runs each child on this thread until its first suspension. Both are
                // started before this body returns.
                CoroutineLaunch.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new ConnectionObserver((PointerInputScope) this.scope, (ConnectionFlow) this.state, null, 0), 1);
                CoroutineLaunch.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, new ConnectionLoop((PointerInputScope) this.scope, (ConnectionRef) this.model, null, 7), 1);
                return unit;
            }
        }
    }
}
