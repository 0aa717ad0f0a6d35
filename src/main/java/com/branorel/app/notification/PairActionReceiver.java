/*
 * Handles a broadcast that carries a "uid" extra and drops any broadcast without one. It keeps the
 * broadcast open with goAsync, dismisses notification 1002, and launches PairActionCoroutine on
 * the receiver's own scope, passing it the intent, the uid and the pending result.
 */
package com.branorel.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.camera.PairActionCoroutine;

import androidx.core.app.NotificationManagerCompat;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class PairActionReceiver extends BroadcastReceiver {
    public final CoroutineScope scope;
    public static final int $stable = 0;

    public PairActionReceiver() {
        // The SupervisorJob keeps one failed coroutine from cancelling the scope, and the IO
        // dispatcher runs the work off the main thread.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String uid = intent.getStringExtra("uid");
        // Returning before goAsync lets a broadcast without a uid finish normally.
        if (uid == null) {
            return;
        }
        // The broadcast stays pending after onReceive returns until finish is called on this
        // result, which is handed to the coroutine.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        // Dismiss the pairing notification before handling the action
        NotificationManagerCompat.from(context).cancel(1002);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairActionCoroutine(intent, uid, pendingResult, null, 4));
    }
}
