/*
 * Wraps StreakBadge as a composable Function2 that holds the streak count to show and renders it
 * with fixed changed flags.
 */
package app.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IntArgComposable implements Function2 {

    public final int streak;

    /**
     * changed is accepted but not stored.
     */
    public IntArgComposable(int streak, int changed) {
        this.streak = streak;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming flags from changedArg are discarded, and 1 is always used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScreenKt.StreakBadge(this.streak, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
