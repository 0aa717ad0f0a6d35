package app.home;

import b9.e_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

public final class ConditionalComposable implements e_2 {

    public final Object target;

    public final int argument;

    public final int mode;

    public ConditionalComposable(int argument, int mode, Object obj) {
        this.argument = argument;
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                b9.a_2 onClick = (b9.a_2) this.target;
                f0_2 composer = (f0_2) obj;
                ((Number) obj2).intValue();
                // argument is ORed with 1 before q_2.A.
                HomeScreenKt.MenuButton(onClick, composer, q_2.A(this.argument | 1));
                break;
            case 1:
                u1.i_2 itemProvider = (u1.i_2) this.target;
                f0_2 composer2 = (f0_2) obj;
                int changed = ((Number) obj2).intValue();
                // When S returns false the item body is skipped and V is called instead.
                if (composer2.S(changed & 1, (changed & 3) != 2)) {
                    c0.d_2 intervals = itemProvider.b.a;
                    int index = this.argument;
                    v1.i_2 interval = intervals.c(index);
                    // Converts to an index within the interval. An interval starting at 10 with
                    // index 13 gives 3.
                    int localIndex = index - interval.a;
                    ((a3.k) interval.c.V).h(itemProvider.c, localIndex, composer2, 0);
                } else {
                    composer2.V();
                }
                return p_2.a;
            default:
                g3.o_2 modifier = (g3.o_2) this.target;
                f0_2 composer3 = (f0_2) obj;
                ((Number) obj2).intValue();
                z1.c_2.b(modifier, composer3, q_2.A(1), this.argument);
                break;
        }
        return p_2.a;
    }

    /**
     * Always mode 2. i is not stored.
     */
    public ConditionalComposable(g3.o_2 modifier, int i, int argument) {
        this.mode = 2;
        this.target = modifier;
        this.argument = argument;
    }
}
