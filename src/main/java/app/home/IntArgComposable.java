package app.home;

import b9.e_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

public final class IntArgComposable implements e_2 {

    public final int streak;

    /**
     * changed is not stored.
     */
    public IntArgComposable(int streak, int changed) {
        this.streak = streak;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f0_2 composer2 = (f0_2) obj;
        ((Number) obj2).intValue();
        // The incoming flags from obj2 are discarded, and 1 is always used.
        int updateChangedFlags = q_2.A(1);
        HomeScreenKt.StreakBadge(this.streak, composer2, updateChangedFlags);
        return p_2.a;
    }
}
