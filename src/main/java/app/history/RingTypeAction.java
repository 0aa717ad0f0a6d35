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

/**
 * Click handler with three modes chosen by the constructor: 0 launches LoadMoreTask in the scope,
 * 1 sends a fixed RingType, 2 sends the type held in a state.
 */
public final class RingTypeAction implements Function0 {
    public final SnapshotStateList items;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final MutableState state;
    public final int mode;

    public RingTypeAction(RingType ringType, HomeViewModel ringState, HapticFeedback typeState, MutableIntState indexState, SnapshotStateList textHolder) {
        this.mode = 1;
        this.primary = ringType;
        this.secondary = ringState;
        this.tertiary = typeState;
        this.state = indexState;
        this.items = textHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.primary;
                MutableState selectedId = (MutableState) this.secondary;
                MutableState loadingState = (MutableState) this.tertiary;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMoreTask(selectedId, loadingState, this.items, this.state, null));
                break;
            }
            case 1: {
                RingType ringType = (RingType) this.primary;
                // The last flag is true for chip taps and false when sending the stored type.
                HomeScreenKt.sendRing((HomeViewModel) this.secondary, (HapticFeedback) this.tertiary, (MutableIntState) this.state, this.items, ringType, true);
                break;
            }
            default: {
                State selectedState = (MutableState) this.secondary;
                HomeViewModel ringState = (HomeViewModel) this.primary;
                HapticFeedback typeState = (HapticFeedback) this.tertiary;
                MutableIntState indexState = (MutableIntState) this.state;
                // Read at click time, so the latest selection is sent, not the one present at
                // construction.
                RingType value = (RingType) selectedState.getValue();
                HomeScreenKt.sendRing(ringState, typeState, indexState, this.items, value, false);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor takes the same types as mode 1 in a different order, and the second
     * parameter is a state, not a RingType.
     */
    public RingTypeAction(SnapshotStateList textHolder, HomeViewModel ringState, MutableState selectedType, MutableIntState indexState, HapticFeedback typeState) {
        this.mode = 2;
        this.secondary = selectedType;
        this.primary = ringState;
        this.tertiary = typeState;
        this.state = indexState;
        this.items = textHolder;
    }

    /**
     * Here state holds the value passed to LoadMoreTask as its fourth argument.
     */
    public RingTypeAction(CoroutineScope coroutineScope, MutableState selectedId, MutableState loadingState, SnapshotStateList textHolder, MutableState typeState) {
        this.mode = 0;
        this.primary = coroutineScope;
        this.secondary = selectedId;
        this.tertiary = loadingState;
        this.items = textHolder;
        this.state = typeState;
    }
}
