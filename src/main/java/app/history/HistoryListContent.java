package app.history;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.handlers.DispatchLambda;

import app.history.ItemContentTypeLambda;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fills the history list with one row per item, then the optional button section, then the footer.
 */
public final class HistoryListContent implements Function1 {
    public final SnapshotStateList items;
    public final String label;
    public final DateTimeFormatter formatter;
    public final MutableState selectedId;
    public final CoroutineScope scope;
    public final MutableState ringState;
    public final MutableState typeState;

    public HistoryListContent(SnapshotStateList textHolder, String str, DateTimeFormatter dateTimeFormatter, MutableState statusHolder, CoroutineScope coroutineScope, MutableState statusHolder2, MutableState statusHolder3) {
        this.items = textHolder;
        this.label = str;
        this.formatter = dateTimeFormatter;
        this.selectedId = statusHolder;
        this.scope = coroutineScope;
        this.ringState = statusHolder2;
        this.typeState = statusHolder3;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListIntervalContent list = (LazyListIntervalContent) obj;
        DispatchLambda keyFactory = new DispatchLambda(14);
        // The count is read once, and HistoryItemRow looks items up by this index, so the list
        // must not shrink before the rows read it.
        int size = this.items.size();
        ItemKeyLambda key = new ItemKeyLambda(1, keyFactory, this.items);
        ItemContentTypeLambda itemKeyFn = new ItemContentTypeLambda(1, this.items);
        ComposableLambdaImpl factory = new ComposableLambdaImpl(802480018, true, new HistoryItemRow(this.items, this.label, this.formatter));
        list.getIntervals().addInterval(size, new LazyListInterval(key, itemKeyFn, (Function4) factory));

        // Extra item with the button, shown only while there is a selected id
        if (this.selectedId.getValue() != null) {
            // Argument order matters: ringState lands in the section's selectedType field and is
            // read as a Boolean that disables the button while true.
            RingTypeSection section = new RingTypeSection(this.scope, this.ringState, this.selectedId, this.items, this.typeState);
            list.item(null, null, (Function3) new ComposableLambdaImpl(854468810, true, section));
        }
        // The footer is added after the optional section, so it stays last whether or not that
        // section shows.
        list.item(null, null, (Function3) HistoryComposables.footerLambda);
        return Unit.INSTANCE;
    }
}
