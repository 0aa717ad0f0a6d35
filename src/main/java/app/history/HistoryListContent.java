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
 * Fills a lazy list. First it adds one interval with a HistoryItemRow for each current entry,
 * along with per-item keys and content types. If the cursor state is not null, it adds a load-more
 * button item. A footer item always comes last. All state objects are passed on to the rows and to
 * the button section, so they read the current values when they run.
 */
public final class HistoryListContent implements Function1 {
    public final SnapshotStateList items;
    public final String label;
    public final DateTimeFormatter formatter;
    public final MutableState cursor;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState failed;

    public HistoryListContent(SnapshotStateList items, String label, DateTimeFormatter formatter, MutableState cursor, CoroutineScope scope, MutableState loading, MutableState failed) {
        this.items = items;
        this.label = label;
        this.formatter = formatter;
        this.cursor = cursor;
        this.scope = scope;
        this.loading = loading;
        this.failed = failed;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListIntervalContent list = (LazyListIntervalContent) receiver;
        DispatchLambda keyFn = new DispatchLambda(14);
        // The interval covers the entries present when the list content is built. Later changes to
        // the size take effect only when this content is built again.
        int size = this.items.size();
        // The key function is combined with the same items list, so keys are derived from the
        // entries themselves.
        ItemKeyLambda itemKey = new ItemKeyLambda(1, keyFn, this.items);
        ItemContentTypeLambda itemContentType = new ItemContentTypeLambda(1, this.items);
        // The row lambda is created for each build with the current label and formatter.
        ComposableLambdaImpl itemContent = new ComposableLambdaImpl(802480018, true, new HistoryItemRow(this.items, this.label, this.formatter));
        list.getIntervals().addInterval(size, new LazyListInterval(itemKey, itemContentType, (Function4) itemContent));

        // Extra item with the button, shown only while there is a cursor (an older page)
        if (this.cursor.getValue() != null) {
            // Argument order matters: loading lands in the section's tertiary field and is
            // read as a Boolean that disables the button while true.
            RingTypeSection section = new RingTypeSection(this.scope, this.loading, this.cursor, this.items, this.failed);
            list.item(null, null, (Function3) new ComposableLambdaImpl(854468810, true, section));
        }
        // The footer is appended after the rows and after the button when it is present, so it
        // always ends the list.
        list.item(null, null, (Function3) HistoryComposables.footerLambda);
        return Unit.INSTANCE;
    }
}
