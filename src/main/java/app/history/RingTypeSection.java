/*
 * Composable content with two modes. Mode 0 draws a full-width text button that loads more history
 * and is disabled while loading. Mode 1 draws one chip for each RingType, marks the chip that
 * matches the selected state, and gives each chip its own click action. Actions are remembered in
 * the composer slots and rebuilt only when a key changes or the slot is empty. The clicks are
 * handled by RingTypeAction.
 */
package app.history;

import app.home.HomeScreenKt;
import app.viewmodel.HomeViewModel;

import com.branorel.app.data.RingType;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class RingTypeSection implements Function3 {
    public final MutableState tertiary;
    public final SnapshotStateList items;
    public final MutableState state;
    public final Object secondary;
    public final Object primary;
    public final int mode;

    /**
     * In mode 0 tertiary holds the loading flag, secondary the cursor, and state the failed flag,
     * passed on as the task's last value.
     */
    public RingTypeSection(CoroutineScope scope, MutableState loading, MutableState cursor, SnapshotStateList items, MutableState failed) {
        this.mode = 0;
        this.primary = scope;
        this.tertiary = loading;
        this.secondary = cursor;
        this.items = items;
        this.state = failed;
    }

    /**
     * In mode 1 tertiary holds the current RingType and state holds the index state passed to
     * sendRing.
     */
    public RingTypeSection(SnapshotStateList items, HomeViewModel viewModel, MutableState selectedType, MutableIntState indexState, HapticFeedback haptics) {
        this.mode = 1;
        this.primary = viewModel;
        this.secondary = haptics;
        this.tertiary = selectedType;
        this.state = indexState;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.primary;
                MutableState cursor = (MutableState) this.secondary;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body is skipped only when the masked bits equal 16 with bit 0 clear. For
                // example, changed 16 skips, while 17 or 0 composes.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // This reads the loading state's value, so the section recomposes when loading
                    // changes. A true value turns the button off.
                    boolean enabled = !((Boolean) this.tertiary.getValue());
                    Modifier modifierForSend = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // The remembered action depends only on the scope. The cursor, loading, items
                    // and failed states are stored as state objects, so a click still sees their
                    // current values without rebuilding the action.
                    boolean isStale = composer.changedInstance(scope);
                    Object onClick = composer.rememberedValue();
                    if (isStale || onClick == Composer.Companion.getEmpty()) {
                        onClick = new RingTypeAction(scope, cursor, this.tertiary, this.items, this.state);
                        composer.updateRememberedValue(onClick);
                    }
                    // headerLambda supplies the button's label content. The packed ints mark which
                    // of the optional parameters were passed.
                    ButtonKt.TextButton((Function0) onClick, modifierForSend, enabled, null, null, null, null, null, null, (Function3) HistoryComposables.headerLambda, composer, 805306416, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel viewModel = (HomeViewModel) this.primary;
                HapticFeedback haptics = (HapticFeedback) this.secondary;
                MutableIntState indexState = (MutableIntState) this.state;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Entries are visited in declaration order, so the chips follow the order of
                    // the RingType enum.
                    for (RingType ringType : (Iterable<RingType>) RingType.getEntries()) {
                        // The selection is checked by identity against the current state value.
                        // Exactly one chip matches when the state holds an entry, and none match
                        // when it is null.
                        boolean selected = ringType == (RingType) this.tertiary.getValue();
                        // The stored action is keyed on viewModel, haptics and the entry's
                        // ordinal, so each chip keeps its own action.
                        boolean isStale = composer.changedInstance(viewModel) | composer.changedInstance(haptics) | composer.changed(ringType.ordinal());
                        Object onClick = composer.rememberedValue();
                        if (isStale || onClick == Composer.Companion.getEmpty()) {
                            // Each rebuilt action stores this entry's type, so tapping a chip
                            // always sends that type with the flag set to true.
                            onClick = new RingTypeAction(ringType, viewModel, haptics, indexState, this.items);
                            composer.updateRememberedValue(onClick);
                        }
                        HomeScreenKt.RingTypeChip(ringType, selected, (Function0) onClick, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
