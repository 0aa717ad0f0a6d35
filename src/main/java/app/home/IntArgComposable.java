package app.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IntArgComposable implements Function2 {

    public final int streak;

    /**
     * changed is not stored.
     */
    public IntArgComposable(int streak, int changed) {
        this.streak = streak;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming flags from obj2 are discarded, and 1 is always used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScreenKt.StreakBadge(this.streak, composer2, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
