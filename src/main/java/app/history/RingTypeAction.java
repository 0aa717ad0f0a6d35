/*
 * Click handler with three modes, set only by which constructor is used. The primary, secondary,
 * tertiary and state slots mean different things in each mode, and invoke casts them to match.
 * Mode 0 launches a LoadMoreTask in a coroutine scope. Mode 1 sends one fixed RingType with the
 * flag set to true. Mode 2 sends the RingType currently held in a state with the flag set to
 * false.
 */
package app.history;

import app.home.HomeScreenKt;
import app.viewmodel.HomeViewModel;

import com.branorel.app.data.RingType;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RingTypeAction implements Function0 {
    public final SnapshotStateList items;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final MutableState state;
    public final int mode;

    /**
     * Used for the fixed-type path, for example one chip per RingType in RingTypeSection. Each
     * instance always sends the ringType it was built with.
     */
    public RingTypeAction(RingType ringType, HomeViewModel viewModel, HapticFeedback haptics, MutableIntState indexState, SnapshotStateList items) {
        this.mode = 1;
        this.primary = ringType;
        this.secondary = viewModel;
        this.tertiary = haptics;
        this.state = indexState;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.primary;
                MutableState cursor = (MutableState) this.secondary;
                MutableState loading = (MutableState) this.tertiary;
                // The task is launched with no extra context and default start, and a null
                // continuation. invoke returns before loading finishes. The button in
                // RingTypeSection is disabled while the loading flag is true.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreTask(cursor, loading, this.items, this.state, null));
                break;
            }
            case 1: {
                RingType ringType = (RingType) this.primary;
                // sendRing gets the view model, haptics, index state, items and the stored type,
                // with true as the last argument.
                HomeScreenKt.sendRing((HomeViewModel) this.secondary, (HapticFeedback) this.tertiary, (MutableIntState) this.state, this.items, ringType, true);
                break;
            }
            default: {
                // The selected type is read when the click happens, not when the action is built,
                // so the latest selection is sent.
                State selectedState = (MutableState) this.secondary;
                HomeViewModel viewModel = (HomeViewModel) this.primary;
                HapticFeedback haptics = (HapticFeedback) this.tertiary;
                MutableIntState indexState = (MutableIntState) this.state;
                RingType value = (RingType) selectedState.getValue();
                HomeScreenKt.sendRing(viewModel, haptics, indexState, this.items, value, false);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The secondary slot stores the selected-type state and the primary slot stores the view
     * model, the reverse of the order used for mode 1. The default branch depends on this layout.
     */
    public RingTypeAction(SnapshotStateList items, HomeViewModel viewModel, MutableState selectedType, MutableIntState indexState, HapticFeedback haptics) {
        this.mode = 2;
        this.secondary = selectedType;
        this.primary = viewModel;
        this.tertiary = haptics;
        this.state = indexState;
        this.items = items;
    }

    /**
     * Here state holds the failed flag, passed to LoadMoreTask as its fourth argument.
     */
    public RingTypeAction(CoroutineScope scope, MutableState cursor, MutableState loading, SnapshotStateList items, MutableState failed) {
        this.mode = 0;
        this.primary = scope;
        this.secondary = cursor;
        this.tertiary = loading;
        this.items = items;
        this.state = failed;
    }
}
