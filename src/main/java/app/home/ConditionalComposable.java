/*
 * A single Function2 that stands in for three composable lambdas, chosen by mode. Mode 0 renders
 * MenuButton with target as its click handler, mode 1 renders the lazy-list item at index
 * argument, and any other mode renders DefaultCursorHandle with target as its modifier. Compose
 * calls invoke with a Composer and the changed flags. The runtime type of target must match the
 * mode, or the cast throws.
 */
package app.home;

import androidx.compose.foundation.lazy.LazyListItemProvider;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import lazy.LazyListItemProviders;
import text.CursorHandles;

public final class ConditionalComposable implements Function2 {

    /**
     * Holds a Function0, a LazyListItemProvider or a Modifier, depending on mode.
     */
    public final Object target;

    /**
     * Holds the changed flags in mode 0, the global item index in mode 1, and the last argument of
     * DefaultCursorHandle otherwise.
     */
    public final int argument;

    public final int mode;

    public ConditionalComposable(int argument, int mode, Object target) {
        this.argument = argument;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Function0 onClick = (Function0) this.target;
                Composer composer = (Composer) composerArg;
                // argument is ORed with 1 before updateChangedFlags.
                HomeScreenKt.MenuButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.argument | 1));
                break;
            case 1:
                LazyListItemProvider itemProvider = (LazyListItemProvider) this.target;
                Composer itemComposer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When shouldExecute returns false the item body is skipped instead.
                if (itemComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MutableIntervalList intervals = ((LazyListIntervalContent) LazyListItemProviders.intervalContent(itemProvider)).getIntervals();
                    int index = this.argument;
                    IntervalList.Interval interval = intervals.get(index);
                    // intervals.get returns the interval that contains the global index, and
                    // subtracting its start gives the position inside that interval. For an
                    // interval that starts at 5, index 7 becomes local index 2.
                    int localIndex = index - interval.getStartIndex();
                    ((LazyListInterval) interval.getValue()).getItem().invoke(itemProvider.getItemScope(), localIndex, itemComposer, 0);
                } else {
                    itemComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.target;
                Composer cursorComposer = (Composer) composerArg;
                CursorHandles.DefaultCursorHandle(modifier, cursorComposer, RecomposeScopeImplKt.updateChangedFlags(1), this.argument);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always mode 2. The parameter i is not used.
     */
    public ConditionalComposable(Modifier modifier, int i, int argument) {
        this.mode = 2;
        this.target = modifier;
        this.argument = argument;
    }
}
