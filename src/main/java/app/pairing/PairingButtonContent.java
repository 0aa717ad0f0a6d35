package app.pairing;

import app.palette.Palette;

import kotlin.l_2;

import com.branorel.app.R;

import m2.n1_2;

import n1.m_2;

import n3.s_2;
import n3.y_2;

import n8.p_2;

import p2.f0_2;

import s1.f1_2;
import s1.i1_2;
import s1.n_2;

/**
 * Content bodies selected by type. Types 0–13 each take a scope, the composer and a change mask,
 * and draw one label. Any other type expects an o1.c_2 entry. Every branch returns p_2.a.
 */
public final class PairingButtonContent implements b9.f_2 {
    public final int type;

    public PairingButtonContent(int type) {
        this.type = type;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                final f1_2 buttonScope = (f1_2) obj;
                f0_2 composer = (f0_2) obj2;
                int changed = (Integer) obj3;
                l_2.e(buttonScope, "$this$TextButton");
                // The label is drawn only when S returns true; otherwise V is called and nothing
                // new is emitted. Only mask bits 1 and 16 affect the second argument: a mask of 16
                // passes false, while 17 passes true.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    // The final 262138 is 262142 minus 4. The branches ending in 262138 are
                    // exactly those that pass a color in third place, so change both together if
                    // that argument is added or dropped.
                    n1_2.b(a.a_2.g0(R.string.pair_accept, composer), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262138);
                } else {
                    composer.V();
                }
                return p_2.a;
            case 1:
                final f1_2 buttonScope2 = (f1_2) obj;
                f0_2 composer2 = (f0_2) obj2;
                int changed2 = (Integer) obj3;
                l_2.e(buttonScope2, "$this$TextButton");
                if (composer2.S(changed2 & 1, (changed2 & 17) != 16)) {
                    // Same call shape as the accept label but with no color passed, which is why
                    // this one ends in 262142.
                    n1_2.b(a.a_2.g0(R.string.pair_decline, composer2), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 262142);
                } else {
                    composer2.V();
                }
                return p_2.a;
            // Types 2 and 8 draw the same send-request label, and types 3, 9, 11 and 13 the same
            // cancel label. Edit them together to keep those buttons alike.
            case 2:
                final f1_2 buttonScope3 = (f1_2) obj;
                f0_2 composer3 = (f0_2) obj2;
                int changed3 = (Integer) obj3;
                l_2.e(buttonScope3, "$this$TextButton");
                if (composer3.S(changed3 & 1, (changed3 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.pairing_send_request, composer3), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 262138);
                } else {
                    composer3.V();
                }
                return p_2.a;
            case 3:
                final f1_2 buttonScope4 = (f1_2) obj;
                f0_2 composer4 = (f0_2) obj2;
                int changed4 = (Integer) obj3;
                l_2.e(buttonScope4, "$this$TextButton");
                if (composer4.S(changed4 & 1, (changed4 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.common_cancel, composer4), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 262142);
                } else {
                    composer4.V();
                }
                return p_2.a;
            case 4:
                final f1_2 buttonScope5 = (f1_2) obj;
                f0_2 composer5 = (f0_2) obj2;
                int changed5 = (Integer) obj3;
                l_2.e(buttonScope5, "$this$TextButton");
                if (composer5.S(changed5 & 1, (changed5 & 17) != 16)) {
                    // This is a literal text rather than a looked-up string. The argument before
                    // the last is 6 here instead of 0.
                    n1_2.b("…", null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 262138);
                } else {
                    composer5.V();
                }
                return p_2.a;
            // Unlike the other types, this one is called with a u1.c_2 item scope, not f1_2.
            // Passing a button scope fails on the cast.
            case 5:
                final u1.c_2 itemScope = (u1.c_2) obj;
                f0_2 composer6 = (f0_2) obj2;
                int changed6 = (Integer) obj3;
                l_2.e(itemScope, "$this$item");
                if (composer6.S(changed6 & 1, (changed6 & 17) != 16)) {
                    s1.b_2.e(i1_2.e(g3.l_2.a, 16), composer6);
                } else {
                    composer6.V();
                }
                return p_2.a;
            case 6:
                final f1_2 buttonScope6 = (f1_2) obj;
                f0_2 composer7 = (f0_2) obj2;
                int changed7 = (Integer) obj3;
                l_2.e(buttonScope6, "$this$TextButton");
                if (composer7.S(changed7 & 1, (changed7 & 17) != 16)) {
                    // This call passes both a derived color and d0.i_2.y(13). So the last argument
                    // is 262142 minus 4 and 16, giving 262122, and the one before it is 24576.
                    n1_2.b(a.a_2.g0(R.string.home_moments, composer7), null, s_2.b(Palette.foreground, 0.7F), d0.i_2.y(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 24576, 262122);
                } else {
                    composer7.V();
                }
                return p_2.a;
            case 7:
                final f1_2 buttonScope7 = (f1_2) obj;
                f0_2 composer8 = (f0_2) obj2;
                int changed8 = (Integer) obj3;
                l_2.e(buttonScope7, "$this$TextButton");
                if (composer8.S(changed8 & 1, (changed8 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.pairing_delete_confirm, composer8), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 262138);
                } else {
                    composer8.V();
                }
                return p_2.a;
            case 8:
                final f1_2 buttonScope8 = (f1_2) obj;
                f0_2 composer9 = (f0_2) obj2;
                int changed9 = (Integer) obj3;
                l_2.e(buttonScope8, "$this$TextButton");
                if (composer9.S(changed9 & 1, (changed9 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.pairing_send_request, composer9), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 262138);
                } else {
                    composer9.V();
                }
                return p_2.a;
            case 9:
                final f1_2 buttonScope9 = (f1_2) obj;
                f0_2 composer10 = (f0_2) obj2;
                int changed10 = (Integer) obj3;
                l_2.e(buttonScope9, "$this$TextButton");
                if (composer10.S(changed10 & 1, (changed10 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.common_cancel, composer10), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 262142);
                } else {
                    composer10.V();
                }
                return p_2.a;
            case 10:
                final f1_2 buttonScope10 = (f1_2) obj;
                f0_2 composer11 = (f0_2) obj2;
                int changed11 = (Integer) obj3;
                l_2.e(buttonScope10, "$this$TextButton");
                if (composer11.S(changed11 & 1, (changed11 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.pairing_open_settings, composer11), null, Palette.settingsAccent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 262138);
                } else {
                    composer11.V();
                }
                return p_2.a;
            case 11:
                final f1_2 buttonScope11 = (f1_2) obj;
                f0_2 composer12 = (f0_2) obj2;
                int changed12 = (Integer) obj3;
                l_2.e(buttonScope11, "$this$TextButton");
                if (composer12.S(changed12 & 1, (changed12 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.common_cancel, composer12), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 262142);
                } else {
                    composer12.V();
                }
                return p_2.a;
            case 12:
                final f1_2 buttonScope12 = (f1_2) obj;
                f0_2 composer13 = (f0_2) obj2;
                int changed13 = (Integer) obj3;
                l_2.e(buttonScope12, "$this$TextButton");
                if (composer13.S(changed13 & 1, (changed13 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.pairing_unpair, composer13), null, Palette.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 262138);
                } else {
                    composer13.V();
                }
                return p_2.a;
            case 13:
                final f1_2 buttonScope13 = (f1_2) obj;
                f0_2 composer14 = (f0_2) obj2;
                int changed14 = (Integer) obj3;
                l_2.e(buttonScope13, "$this$TextButton");
                if (composer14.S(changed14 & 1, (changed14 & 17) != 16)) {
                    n1_2.b(a.a_2.g0(R.string.common_cancel, composer14), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 262142);
                } else {
                    composer14.V();
                }
                return p_2.a;
            // Reached for any type outside 0–13. Here the mask also tracks entry: the bits under 6
            // are filled in from f(entry) only when the caller left both of them clear.
            default:
                final o1.c_2 entry = (o1.c_2) obj;
                f0_2 composer15 = (f0_2) obj2;
                int changed15 = (Integer) obj3;
                if ((changed15 & 6) == 0) {
                    // The value is 4 when f reports entry as changed, 2 otherwise. Either way the
                    // bits under 6 are no longer zero, so f is asked at most once per call.
                    changed15 |= composer15.f(entry) ? 4 : 2;
                }
                // With entry bits included, the mask is 19 and the skip value 18. An incoming 18
                // (entry marked by 2, bit 16 set, bit 1 clear) passes false. A mask of 4 from a
                // changed entry passes true.
                if (composer15.S(changed15 & 1, (changed15 & 19) != 18)) {
                    n_2.a(m_2.e(i1_2.e(i1_2.c(s1.b_2.t(g3.l_2.a, 0.0F, o1.f_2.l, 1), 1.0F), o1.f_2.k), entry.c, y_2.b), composer15, 0);
                } else {
                    composer15.V();
                }
                return p_2.a;
        }
    }
}
