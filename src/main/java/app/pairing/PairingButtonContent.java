/*
 * Supplies composable bodies for button labels, a list spacer item and a colored bar, chosen by an
 * integer type fixed at construction. PairingScreen holds types 0 to 3 in static
 * ComposableLambdaImpl fields. Each branch casts its three arguments, checks the scope for null,
 * then either composes its content or calls skipToGroupEnd so the earlier output is kept. Only the
 * default branch checks its argument for changes itself; the others rely solely on the mask they
 * receive.
 */
package app.pairing;

import app.theme.Palette;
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



import com.branorel.app.R;

import material.Material3;

import modifiers.FoundationModifiers;

import colors.PackedColors;
import layout.ColoredBarEntry;
import layout.ColoredBarSizes;
import layout.PaddingModifiers;



import layout.SizeModifiers;

/**
 * Content bodies selected by type. Types 0–13 each take a scope, the composer and a change mask,
 * and draw one label. Any other type expects a ColoredBarEntry. Every branch returns Unit.INSTANCE.
 */
public final class PairingButtonContent implements Function3 {
    /**
     * Fixed per instance; it selects the body that invoke runs, and the cast at the top of that
     * branch decides which scope type the caller must pass.
     */
    public final int type;

    public PairingButtonContent(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                final RowScope acceptScope = (RowScope) scopeArg;
                Composer acceptComposer = (Composer) composerArg;
                int acceptChanged = (Integer) changedArg;
                // Fails fast with the receiver's parameter name if the scope is null, before any
                // composer work starts.
                Intrinsics.checkNotNullParameter(acceptScope, "$this$TextButton");
                // The body is treated as changed unless the mask ANDed with 17 equals 16. For
                // example, changed 16 lets the composer skip and keep the old label, while 17
                // (force bit set) or 0 are passed as changed so the body runs.
                if (acceptComposer.shouldExecute((acceptChanged & 17) != 16, acceptChanged & 1)) {
                    // The text is looked up through stringResource each time the body runs. 262138
                    // is 262142 with the 4 bit cleared because the color argument is supplied
                    // here; the other arguments keep their defaults.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_accept, acceptComposer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, acceptComposer, 0, 262138);
                } else {
                    // Moves past the group's existing slots, so the label emitted on an earlier
                    // pass stays as it is.
                    acceptComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final RowScope declineScope = (RowScope) scopeArg;
                Composer declineComposer = (Composer) composerArg;
                int declineChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(declineScope, "$this$TextButton");
                if (declineComposer.shouldExecute((declineChanged & 17) != 16, declineChanged & 1)) {
                    // Same shape as the accept label, but the mask stays 262142 because no color
                    // is passed and the text keeps its default color.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pair_decline, declineComposer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, declineComposer, 0, 262142);
                } else {
                    declineComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                final RowScope sendRequestScope = (RowScope) scopeArg;
                Composer sendRequestComposer = (Composer) composerArg;
                int sendRequestChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(sendRequestScope, "$this$TextButton");
                if (sendRequestComposer.shouldExecute((sendRequestChanged & 17) != 16, sendRequestChanged & 1)) {
                    // Cases 2 and 8 produce the same accented label from pairing_send_request;
                    // they differ only in which holder wraps them.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_send_request, sendRequestComposer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, sendRequestComposer, 0, 262138);
                } else {
                    sendRequestComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                final RowScope cancelScope = (RowScope) scopeArg;
                Composer cancelComposer = (Composer) composerArg;
                int cancelChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(cancelScope, "$this$TextButton");
                if (cancelComposer.shouldExecute((cancelChanged & 17) != 16, cancelChanged & 1)) {
                    // Cases 3, 9, 11 and 13 all draw the common_cancel label in the default color.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, cancelComposer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, cancelComposer, 0, 262142);
                } else {
                    cancelComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                final RowScope loadMoreScope = (RowScope) scopeArg;
                Composer loadMoreComposer = (Composer) composerArg;
                int loadMoreChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(loadMoreScope, "$this$TextButton");
                if (loadMoreComposer.shouldExecute((loadMoreChanged & 17) != 16, loadMoreChanged & 1)) {
                    // This is the only label given as a literal rather than a string resource, so
                    // it is not looked up per locale. The 6 in the mask stands for that constant
                    // first argument, where the resource cases pass 0.
                    Material3.Text("…", null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, loadMoreComposer, 6, 262138);
                } else {
                    loadMoreComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unlike the other types, this one is called with a LazyItemScope item scope, not RowScope.
            // Passing a button scope fails on the cast.
            case 5:
                final LazyItemScope footerScope = (LazyItemScope) scopeArg;
                Composer footerComposer = (Composer) composerArg;
                int footerChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(footerScope, "$this$item");
                if (footerComposer.shouldExecute((footerChanged & 17) != 16, footerChanged & 1)) {
                    // Draws no text, only an empty Spacer sized by SizeModifiers.height with 16,
                    // so the item takes space without content.
                    SpacerKt.Spacer(SizeModifiers.height(Modifier.Companion, 16), footerComposer, 0);
                } else {
                    footerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                final RowScope momentsScope = (RowScope) scopeArg;
                Composer momentsComposer = (Composer) composerArg;
                int momentsChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(momentsScope, "$this$TextButton");
                if (momentsComposer.shouldExecute((momentsChanged & 17) != 16, momentsChanged & 1)) {
                    // This call passes both a derived color and TextUnitKt.getSp(13). So the last argument
                    // is 262142 minus 4 and 16, giving 262122, and the one before it is 24576.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.home_moments, momentsComposer, 0), null, PackedColors.withAlpha(Palette.foreground, 0.7F), TextUnitKt.getSp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, momentsComposer, 24576, 262122);
                } else {
                    momentsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                final RowScope deleteConfirmScope = (RowScope) scopeArg;
                Composer deleteConfirmComposer = (Composer) composerArg;
                int deleteConfirmChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(deleteConfirmScope, "$this$TextButton");
                if (deleteConfirmComposer.shouldExecute((deleteConfirmChanged & 17) != 16, deleteConfirmChanged & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_delete_confirm, deleteConfirmComposer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, deleteConfirmComposer, 0, 262138);
                } else {
                    deleteConfirmComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                final RowScope scanConfirmScope = (RowScope) scopeArg;
                Composer scanConfirmComposer = (Composer) composerArg;
                int scanConfirmChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scanConfirmScope, "$this$TextButton");
                if (scanConfirmComposer.shouldExecute((scanConfirmChanged & 17) != 16, scanConfirmChanged & 1)) {
                    // Uses the same resource and color as case 2, so both confirm labels read
                    // identically.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_send_request, scanConfirmComposer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, scanConfirmComposer, 0, 262138);
                } else {
                    scanConfirmComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                final RowScope scanDismissScope = (RowScope) scopeArg;
                Composer scanDismissComposer = (Composer) composerArg;
                int scanDismissChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(scanDismissScope, "$this$TextButton");
                if (scanDismissComposer.shouldExecute((scanDismissChanged & 17) != 16, scanDismissChanged & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, scanDismissComposer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, scanDismissComposer, 0, 262142);
                } else {
                    scanDismissComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                final RowScope openSettingsScope = (RowScope) scopeArg;
                Composer openSettingsComposer = (Composer) composerArg;
                int openSettingsChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(openSettingsScope, "$this$TextButton");
                if (openSettingsComposer.shouldExecute((openSettingsChanged & 17) != 16, openSettingsChanged & 1)) {
                    // Uses Palette.settingsAccent instead of Palette.accent; it is the only label
                    // here with that color.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_open_settings, openSettingsComposer, 0), null, Palette.settingsAccent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, openSettingsComposer, 0, 262138);
                } else {
                    openSettingsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                final RowScope deleteDismissScope = (RowScope) scopeArg;
                Composer deleteDismissComposer = (Composer) composerArg;
                int deleteDismissChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(deleteDismissScope, "$this$TextButton");
                if (deleteDismissComposer.shouldExecute((deleteDismissChanged & 17) != 16, deleteDismissChanged & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, deleteDismissComposer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, deleteDismissComposer, 0, 262142);
                } else {
                    deleteDismissComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                final RowScope unpairConfirmScope = (RowScope) scopeArg;
                Composer unpairConfirmComposer = (Composer) composerArg;
                int unpairConfirmChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(unpairConfirmScope, "$this$TextButton");
                if (unpairConfirmComposer.shouldExecute((unpairConfirmChanged & 17) != 16, unpairConfirmChanged & 1)) {
                    // Confirm label for unpairing, accented like the other confirm labels in cases
                    // 0, 2, 7 and 8.
                    Material3.Text(StringResources_androidKt.stringResource(R.string.pairing_unpair, unpairConfirmComposer, 0), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, unpairConfirmComposer, 0, 262138);
                } else {
                    unpairConfirmComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                final RowScope unpairDismissScope = (RowScope) scopeArg;
                Composer unpairDismissComposer = (Composer) composerArg;
                int unpairDismissChanged = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(unpairDismissScope, "$this$TextButton");
                if (unpairDismissComposer.shouldExecute((unpairDismissChanged & 17) != 16, unpairDismissChanged & 1)) {
                    Material3.Text(StringResources_androidKt.stringResource(R.string.common_cancel, unpairDismissComposer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, unpairDismissComposer, 0, 262142);
                } else {
                    unpairDismissComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for any type outside 0 to 13. The argument is cast to ColoredBarEntry,
                // so passing a RowScope with such a type fails here.
                final ColoredBarEntry entry = (ColoredBarEntry) scopeArg;
                Composer barComposer = (Composer) composerArg;
                int barChanged = (Integer) changedArg;
                // When bits 2 and 4 are both clear, the caller gave no verdict on entry. The
                // composer then compares entry with its stored value and records 4 for changed or
                // 2 for same.
                if ((barChanged & 6) == 0) {
                    barChanged |= barComposer.changed(entry) ? 4 : 2;
                }
                // Mask 19 keeps the force bit, the entry bits and bit 16, and only the result 18
                // allows a skip. For example, changed 16 with an unchanged entry gives 16|2=18, so
                // the bar may be skipped. With a changed entry it gives 16|4=20, and 20&19=16, so
                // the bar is redrawn.
                if (barComposer.shouldExecute((barChanged & 19) != 18, barChanged & 1)) {
                    // The modifier chain is built inside-out: padding is applied first, then full
                    // width, then the barHeight height, then a rectangle background in
                    // entry.color. The color is the only value that varies per entry.
                    BoxKt.Box(FoundationModifiers.background(SizeModifiers.height(SizeKt.fillMaxWidth(PaddingModifiers.padding(Modifier.Companion, 0.0F, ColoredBarSizes.verticalPadding, 1), 1.0F), ColoredBarSizes.barHeight), entry.color, RectangleShapeKt.getRectangleShape()), barComposer, 0);
                } else {
                    barComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
