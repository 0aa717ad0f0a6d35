package app.pairing;

import app.actions.FallbackFactory;
import app.icon.PairingIcon;
import app.pairing2.PairingScreens;

import c5.l_2;

import com.branorel.app.R;

import d5.o_2;

import e4.r0_2;

import i1.m0_2;

import java.util.Map;

import m2.h1_2;
import m2.n1_2;
import m2.t_2;
import m2.u_2;
import m2.y0_2;

import n8.p_2;

import p2.f0_2;
import p2.q_2;

import r4.c0_2;

import s1.i1_2;

import a.a_2;

/**
 * One class serves many lambdas, and classId picks the body. Ids 0 to 28 have their own case; any
 * other value, negatives included, runs the default branch.
 */
public final class PairingContentLambda implements b9.e_2 {
    public final int classId;

    public PairingContentLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        switch (this.classId) {
            case 0: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                // Only values with (changed & 3) == 2, such as 2 or 6, pass false as the second
                // argument: 2 gives S(0, false), 3 gives S(1, true). V runs only when S returns
                // false.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    PairingScreen.PairingScreenContent(0, composer);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 1: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // A new FallbackFactory is made and passed to k0 only when P returns p2.k.a;
                    // otherwise P's result is cast to b9.a_2, so it must be one.
                    Object onClick = composer.P();
                    if (onClick == p2.k.a) {
                        onClick = new FallbackFactory(1);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreen.pairingDialogH, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 2: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n1_2.b(a_2.g0(R.string.pairing_confirm_text, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 3: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    h1_2.a(i1_2.b, null, ((t_2) composer.j(u_2.a)).n, 0.0f, PairingScreen.surfaceContent, composer, 12582918, 122);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 4: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    PairingIcon.Content(6, composer);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            // Cases 5, 6 and 11 repeat case 1 with FallbackFactory ids 2, 3 and 23 and different
            // dialog content.
            case 5: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object onClick = composer.P();
                    if (onClick == p2.k.a) {
                        onClick = new FallbackFactory(2);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreen.pairingDialogC, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 6: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object onClick = composer.P();
                    if (onClick == p2.k.a) {
                        onClick = new FallbackFactory(3);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreen.pairingDialogE, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 7:
                // value is ignored here, as in cases 16 and 17.
                PairingScreen.PairingScreenContent(q_2.A(1), (f0_2) receiver);
                return p_2.a;
            case 8: {
                d3.f_2 holder = (d3.f_2) value;
                Map map = holder.S;
                m0_2 entries = holder.T;
                Object[] values = entries.c;
                Object[] keys = entries.b;
                long[] metadata = entries.a;
                // Fewer than two metadata words leaves length negative, so no slot is visited and
                // map comes back unchanged, or null if empty.
                int length = metadata.length - 2;
                // walk the occupied slots of the map's control bytes, eight per group
                if (length >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long slots = metadata[groupIndex];
                        // Any byte below 128 zeroes its top bit in the masked value, so a group
                        // holding a used slot always differs from the constant and is scanned.
                        if ((((~slots) << 7) & slots & (-9187201950435737472L)) != (-9187201950435737472L)) {
                            // This is 8 for every group before the last; the last group, where
                            // groupIndex == length, gets 7. With length 3, groups 0 to 2 scan 8
                            // slots and group 3 scans 7.
                            int bitCount = 8 - ((~(groupIndex - length)) >>> 31);
                            for (int slotIndex = 0; slotIndex < bitCount; slotIndex++) {
                                if ((255 & slots) < 128) {
                                    // Group 2, slot 5 maps to index 21.
                                    int index = (groupIndex << 3) + slotIndex;
                                    Object key = keys[index];
                                    Map savedValues = ((d3.h) values[index]).d();
                                    // An empty saved map removes the key rather than storing an
                                    // empty entry.
                                    if (savedValues.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, savedValues);
                                    }
                                }
                                slots >>= 8;
                            }
                            // Only the last group is partial, so this ends the walk after it.
                            if (bitCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == length) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                // map is holder.S itself, modified in place; an empty result is reported as null.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
            case 9:
                return value;
            case 10: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n1_2.b(a_2.g0(R.string.pairing_unpair_text, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 11: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    Object onClick = composer.P();
                    if (onClick == p2.k.a) {
                        onClick = new FallbackFactory(23);
                        composer.k0(onClick);
                    }
                    y0_2.c((b9.a_2) onClick, null, false, null, null, null, PairingScreens.LambdaOffsetDenary, composer, 805306374, 510);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            // Same body as case 2.
            case 12: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n1_2.b(a_2.g0(R.string.pairing_confirm_text, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 13: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Cases 13 and 15 differ from the plain text cases only in v4.q_2.c and in
                    // passing 262014 as the last argument instead of 262142.
                    n1_2.b(a_2.g0(R.string.pairing_delete_title, composer), null, 0L, 0L, null, null, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 14: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n1_2.b(a_2.g0(R.string.pairing_delete_text, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262142);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 15: {
                f0_2 composer = (f0_2) receiver;
                int changed = ((Integer) value).intValue();
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    n1_2.b(a_2.g0(R.string.pairing_unpair_title, composer), null, 0L, 0L, null, null, v4.q_2.c, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 262014);
                } else {
                    composer.V();
                }
                return p_2.a;
            }
            case 16:
                PairingScreens.PairingContent(q_2.A(1), (f0_2) receiver);
                return p_2.a;
            case 17:
                PairingIcon.Content(q_2.A(7), (f0_2) receiver);
                return p_2.a;
            case 18:
                // Cases 18 to 21 unbox value, so a null value throws NullPointerException.
                return ((r0_2) receiver).Y(((Integer) value).intValue());
            case 19:
                return ((r0_2) receiver).W(((Integer) value).intValue());
            case 20:
                return ((r0_2) receiver).g(((Integer) value).intValue());
            case 21:
                return ((r0_2) receiver).P(((Integer) value).intValue());
            case 22:
                return ((n1.n1_2) value).a.g();
            case 23: {
                // Throws ClassCastException if receiver is not a Boolean; value is ignored.
                Boolean bool = (Boolean) receiver;
                return bool;
            }
            case 24:
                // Cases 24 and 25 share one body.
                return ((r8.h) receiver).g((r8.f_2) value);
            case 25:
                return ((r8.h) receiver).g((r8.f_2) value);
            case 26: {
                d3.c_2 scope = (d3.c_2) receiver;
                r4.g_2 text = (r4.g_2) value;
                return a_2.b(new Object[]{text.T, c0_2.a(text.S, c0_2.a, scope)});
            }
            case 27:
                return ((l_2) value).a;
            case 28: {
                c5.p_2 point = (c5.p_2) value;
                return a_2.b(new Float[]{point.a, point.b});
            }
            // Reached by every classId outside 0 to 28; value must be a c5.q_2.
            default: {
                d3.c_2 scope = (d3.c_2) receiver;
                c5.q_2 range = (c5.q_2) value;
                return a_2.b(new Object[]{c0_2.a(new o_2(range.a), c0_2.v, scope), c0_2.a(new o_2(range.b), c0_2.v, scope)});
            }
        }
    }

    public PairingContentLambda(int unused, int classId) {
        this.classId = classId;
    }
}
