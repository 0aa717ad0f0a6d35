/*
 * Composes one row of the history list for the item at the given index. The row has a 24sp emoji,
 * then a weighted column with a sent or received line that includes the label, and a line with the
 * type name and time. A small missed label follows only for items that were neither delivered nor
 * sent. The row and column are layout nodes that are created on first composition and reused after
 * that. Each node gets its measure policy, composition locals, key hash and modifier through
 * Updaters. Every group and node opened here is closed in reverse order before invoke returns.
 */
package app.history;

import app.network.HistoryItem;
import app.theme.Palette;

import com.branorel.app.R;
import com.branorel.app.data.RingType;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import colors.PackedColors;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import material.Material3;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import runtime.Updaters;

import layout.PaddingModifiers;
import layout.Arrangements;
import modifiers.FoundationModifiers;

/**
 * The list and formatter come from HistoryListContent and are shared with the list itself, so a
 * row reads the item as it is in the list at composition time.
 */
public final class HistoryItemRow implements Function4 {
    public final List displayHistory;
    public final String label;
    public final DateTimeFormatter formatter;

    public HistoryItemRow(List historyItems, String label, DateTimeFormatter dateTimeFormatter) {
        this.displayHistory = historyItems;
        this.label = label;
        this.formatter = dateTimeFormatter;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        String detailText;
        Object formattedTimestamp;
        String greeting;
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Bits 0b110 carry the first argument's flag; when the caller leaves them 0 they are set
        // here to 4 or 2, so changed = 0 with f true gives 4.
        if ((changed & 6) == 0) {
            changed = ((composer.changed(itemScope) ? 4 : 2) | changed);
        }
        if ((changed & 48) == 0) {
            // Bits 0b110000 do the same for the index: 32 if it changed, 16 if not. For example,
            // changed 0 with both checks false gives 2 | 16 = 18.
            changed |= (composer.changed(index) ? 32 : 16);
        }
        // The row is skipped only when the masked bits equal exactly 146: both arguments unchanged
        // (2 and 16), bit 128 set and bit 0 clear. For example, 147 forces execution, while 146
        // goes to skipToGroupEnd and keeps the previous output.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // The index is a position inside the interval that HistoryListContent registers with
            // items.size() entries.
            HistoryItem item = (HistoryItem) this.displayHistory.get(index);
            // Groups nest: each startReplaceGroup is closed by endReplaceGroup and each node by endNode, innermost first,
            // so adding an opener needs its closer.
            composer.startReplaceGroup(-1035967819);
            boolean isSent = item.sent;
            // The same RingType supplies the emoji, the chip label resource and the type name in
            // the detail line.
            RingType ringType = RingType.Companion.fromKey(item.type);
            Modifier rowBackground = FoundationModifiers.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), RoundedCornerShapeKt.RoundedCornerShape(18)), PackedColors.withAlpha(PackedColors.White, 0.55f), RectangleShapeKt.getRectangleShape());
            Modifier paddedRow = PaddingModifiers.padding(rowBackground, 14, 12);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(12), Alignment.Companion.getCenterVertically(), composer, 54);
            // Long.hashCode XORs the high and low 32 bits of the composite key hash to fit the int
            // that setCompositeKeyHash expects.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedRow);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Opens the row node. On first composition a new node is built from the factory; on
            // recomposition the existing one is reused. It is closed by the second endNode near
            // the end.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Composer rowComposer = composer;
            // These setters only write to the node when the value differs from what is stored. The
            // modifier is applied last, after the locals and key hash are set.
            Updaters.set(setMeasurePolicy, rowMeasurePolicy, rowComposer);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updaters.set(setLocalMap, localMap, rowComposer);
            Integer hashWrapper = hash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updaters.set(setKeyHash, hashWrapper, rowComposer);
            Function1 deactivatedAssertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updaters.reconcile(rowComposer, deactivatedAssertion);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updaters.set(setModifier, rowModifier, rowComposer);

            String emoji = ringType.getEmoji();
            long emojiSize = TextUnitKt.getSp(24);
            // Packed flag 24576 and mask 262126 tell Text which of the many default parameters
            // were supplied, here the text and font size.
            Material3.Text(emoji, null, 0L, emojiSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 262126);

            if (!(1.0f > 0.0f)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill set to true, the column takes all width left in the row after
            // the emoji and the optional missed label.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
            // rowComposer is the same object as composer, so the column is composed as a child of
            // the row node opened above.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), rowComposer, 0);
            int columnHash = Long.hashCode(rowComposer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = rowComposer.getCurrentCompositionLocalMap();

            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weightModifier);
            // Opens the column node, which the first endNode closes once the detail text has been
            // emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, columnMeasurePolicy, rowComposer);
            Updaters.set(setLocalMap, columnLocalMap, rowComposer);
            Updaters.set(setKeyHash, Integer.valueOf(columnHash), rowComposer);
            Updaters.reconcile(rowComposer, deactivatedAssertion);
            Updaters.set(setModifier, columnModifier, rowComposer);

            // Each branch uses its own group key, so when an item switches between sent and
            // received its text slot is replaced rather than reused.
            if (isSent) {
                composer.startReplaceGroup(-1641049544);
                greeting = StringResources_androidKt.stringResource(R.string.history_sent, new Object[]{this.label}, rowComposer, 0);
            } else {
                composer.startReplaceGroup(-1641047876);
                greeting = StringResources_androidKt.stringResource(R.string.history_received, new Object[]{this.label}, rowComposer, 0);
            }
            composer.endReplaceGroup();

            long greetingSize = TextUnitKt.getSp(14);
            Material3.Text(greeting, null, Palette.primaryText, greetingSize, null, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 262058);

            String typeName = StringResources_androidKt.stringResource(ringType.getLabelRes(), rowComposer, 0);
            String at = item.at;
            DateTimeFormatter formatter = this.formatter;
            try {
                // ZonedDateTime.parse expects ISO zoned date-time text with an offset. Text
                // without an offset throws, and the catch below handles it.
                ZonedDateTime zoned = ZonedDateTime.parse(at);
                // withZoneSameInstant keeps the same moment and only changes the zone to the
                // device's, so the shown time is local.
                formattedTimestamp = zoned.withZoneSameInstant(ZoneId.systemDefault()).format(formatter);
            } catch (Throwable dateError) {
                // Any parse or format error is wrapped as a Result failure instead of being
                // thrown, so the row still renders.
                formattedTimestamp = ResultKt.createFailure(dateError);
            }
            // Fall back to the raw timestamp when it cannot be parsed
            if (formattedTimestamp instanceof Result.Failure) {
                formattedTimestamp = at;
            }
            // The detail line joins the type name and time with a middle dot. If parsing fails,
            // the raw text appears after the dot.
            detailText = typeName + " · " + ((String) formattedTimestamp);

            long detailSize = TextUnitKt.getSp(12);
            Material3.Text(detailText, null, Palette.secondaryText, detailSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 262122);
            composer.endNode();

            // The missed label appears only when delivered and sent are both false. A received
            // item that was delivered, or any sent item, opens an empty group instead.
            if (item.delivered || isSent) {
                composer.startReplaceGroup(-538276190);
            } else {
                composer.startReplaceGroup(-538354031);
                detailText = StringResources_androidKt.stringResource(R.string.history_missed, rowComposer, 0);
                long missedSize = TextUnitKt.getSp(11);
                Material3.Text(detailText, null, Palette.missedText, missedSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 262122);
            }
            composer.endReplaceGroup();
            // Closes the row node, then the item group that was opened before isSent was read.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
