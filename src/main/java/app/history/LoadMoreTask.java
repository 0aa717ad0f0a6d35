/*
 * A coroutine for the load-more click. It calls fetchHistory with the current cursor as the before
 * value and hands it the shared cursor, items, loading and failed states. invoke makes a fresh
 * copy bound to the continuation and starts it. label marks that the fetch has begun, so a resume
 * after suspension returns Unit without fetching again.
 */
package app.history;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The load-more click's coroutine: fetches the page before the current cursor and appends it.
 */
public final class LoadMoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState cursor;
    public final MutableState loading;
    public final SnapshotStateList items;
    public final MutableState failed;
    public int label;

    public LoadMoreTask(MutableState cursor, MutableState loading, SnapshotStateList items, MutableState failed, Continuation continuation) {
        super(2, continuation);
        this.cursor = cursor;
        this.loading = loading;
        this.items = items;
        this.failed = failed;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadMoreTask(this.cursor, this.loading, this.items, this.failed, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadMoreTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // The cursor is read once, when the fetch starts. fetchHistory then advances the same
            // state, so the next click asks for the page before the new cursor.
            Object page = HistoryScreenKt.fetchHistory((Long) this.cursor.getValue(), this.cursor, this.items, this.loading, this.failed, this);
            if (page == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return page;
            }
        }
        return Unit.INSTANCE;
    }
}
