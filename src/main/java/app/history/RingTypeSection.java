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

/**
 * One class with two bodies chosen by the constructor: mode 0 is a button that launches
 * LoadMoreTask, mode 1 is one chip per RingType.
 */
public final class RingTypeSection implements Function3 {
    public final MutableState selectedType;
    public final SnapshotStateList items;
    public final MutableState ringState;
    public final Object secondary;
    public final Object primary;
    public final int mode;

    /**
     * In mode 0 the field names do not match the roles: selectedType holds a Boolean flag,
     * secondary the selected id, and ringState is passed on as the task's last value.
     */
    public RingTypeSection(CoroutineScope coroutineScope, MutableState statusState, MutableState statusState2, SnapshotStateList textHolder, MutableState statusState3) {
        this.mode = 0;
        this.primary = coroutineScope;
        this.selectedType = statusState;
        this.secondary = statusState2;
        this.items = textHolder;
        this.ringState = statusState3;
    }

    /**
     * In mode 1 selectedType holds the current RingType and ringState holds the index state passed
     * to sendRing.
     */
    public RingTypeSection(SnapshotStateList textHolder, HomeViewModel ringState, MutableState statusState, MutableIntState indexState, HapticFeedback typeState) {
        this.mode = 1;
        this.primary = ringState;
        this.secondary = typeState;
        this.selectedType = statusState;
        this.ringState = indexState;
        this.items = textHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.primary;
                MutableState selectedId = (MutableState) this.secondary;
                Composer composerVar4 = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composerVar4.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The button is enabled only while the flag is false.
                    boolean value = !((Boolean) this.selectedType.getValue());
                    Modifier modifierForSend = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    boolean isStale = composerVar4.changedInstance(scope);
                    Object object = composerVar4.rememberedValue();
                    // The action is rebuilt only when the scope changes or nothing is stored yet,
                    // so the other states it captures come from that build.
                    if (isStale || object == Composer.Companion.getEmpty()) {
                        object = new RingTypeAction(scope, selectedId, this.selectedType, this.items, this.ringState);
                        composerVar4.updateRememberedValue(object);
                    }
                    ButtonKt.TextButton((Function0) object, modifierForSend, value, null, null, null, null, null, null, (Function3) HistoryComposables.headerLambda, composerVar4, 805306416, 504);
                } else {
                    composerVar4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                HomeViewModel ringStateValue = (HomeViewModel) this.primary;
                HapticFeedback typeState = (HapticFeedback) this.secondary;
                MutableIntState indexState = (MutableIntState) this.ringState;
                Composer composerVar = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composerVar.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Chips follow RingType declaration order; only the entry equal to the current
                    // value is marked selected, and none is if the value is null.
                    for (RingType it2 : (Iterable<RingType>) RingType.getEntries()) {
                        boolean selected = it2 == (RingType) this.selectedType.getValue();
                        // The stored action is keyed on ringStateValue, typeState and the entry's
                        // ordinal, so each chip keeps its own action.
                        boolean isStale = composerVar.changedInstance(ringStateValue) | composerVar.changedInstance(typeState) | composerVar.changed(it2.ordinal());
                        Object object = composerVar.rememberedValue();
                        if (isStale || object == Composer.Companion.getEmpty()) {
                            object = new RingTypeAction(it2, ringStateValue, typeState, indexState, this.items);
                            composerVar.updateRememberedValue(object);
                        }
                        HomeScreenKt.RingTypeChip(it2, selected, (Function0) object, composerVar, 0);
                    }
                } else {
                    composerVar.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
