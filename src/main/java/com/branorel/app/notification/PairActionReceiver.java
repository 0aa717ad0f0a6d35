package com.branorel.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.g0_2;

import d0.i_2;

import k5.k;

import n9.i0_2;
import n9.v1_2;
import n9.y_2;

import s9.d_2;

import u9.e_2;

/**
 * Handles the pairing notification's action. The work runs on the receiver's own coroutine scope.
 */
public final class PairActionReceiver extends BroadcastReceiver {
    public final d_2 scope;
    public static final int $stable = 0;

    public PairActionReceiver() {
        v1_2 job = y_2.c();
        e_2 dispatcher = i0_2.a;
        this.scope = y_2.b(i_2.G(job, u9.d_2.U));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("uid");
        // Without a "uid" extra the broadcast is ignored and goAsync is never called.
        if (stringExtra == null) {
            return;
        }
        // goAsync keeps the broadcast alive past onReceive. The pending result goes to the
        // coroutine, which must finish it.
        BroadcastReceiver.PendingResult pendingResultGoAsync = goAsync();
        // Dismiss the pairing notification before handling the action
        new k(context).b.cancel(null, 1002);
        y_2.u(this.scope, null, null, new g0_2(intent, stringExtra, pendingResultGoAsync, null, 4), 3);
    }
}
