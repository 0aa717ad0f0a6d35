package app.history;

import app.home.HomeScreenKt;
import app.ring.RingState;

import com.branorel.app.data.RingType;

import e3.u_2;

import g3.o_2;

import m2.y0_2;

import n8.p_2;

import n9.w_2;

import p2.b1_2;
import p2.f0_2;
import p2.k;
import p2.v0_2;

import s1.i1_2;

/**
 * One class with two bodies chosen by the constructor: mode 0 is a button that launches
 * LoadMoreTask, mode 1 is one chip per RingType.
 */
public final class RingTypeSection implements b9.f_2 {
    public final v0_2 selectedType;
    public final u_2 items;
    public final v0_2 ringState;
    public final Object secondary;
    public final Object primary;
    public final int mode;

    /**
     * In mode 0 the field names do not match the roles: selectedType holds a Boolean flag,
     * secondary the selected id, and ringState is passed on as the task's last value.
     */
    public RingTypeSection(w_2 coroutineScope, v0_2 statusState, v0_2 statusState2, u_2 textHolder, v0_2 statusState3) {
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
    public RingTypeSection(u_2 textHolder, RingState ringState, v0_2 statusState, b1_2 indexState, v3.a_2 typeState) {
        this.mode = 1;
        this.primary = ringState;
        this.secondary = typeState;
        this.selectedType = statusState;
        this.ringState = indexState;
        this.items = textHolder;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                w_2 scope = (w_2) this.primary;
                v0_2 selectedId = (v0_2) this.secondary;
                f0_2 composerVar4 = (f0_2) obj2;
                int changed = (Integer) obj3;
                if (composerVar4.S(changed & 1, (changed & 17) != 16)) {
                    // The button is enabled only while the flag is false.
                    boolean value = !((Boolean) this.selectedType.getValue());
                    o_2 modifierForSend = i1_2.c(g3.l_2.a, 1.0f);
                    boolean isStale = composerVar4.h(scope);
                    Object object = composerVar4.P();
                    // The action is rebuilt only when the scope changes or nothing is stored yet,
                    // so the other states it captures come from that build.
                    if (isStale || object == k.a) {
                        object = new RingTypeAction(scope, selectedId, this.selectedType, this.items, this.ringState);
                        composerVar4.k0(object);
                    }
                    y0_2.c((b9.a_2) object, modifierForSend, value, null, null, null, HistoryComposables.headerLambda, composerVar4, 805306416, 504);
                } else {
                    composerVar4.V();
                }
                return p_2.a;
            }
            default: {
                RingState ringStateValue = (RingState) this.primary;
                v3.a_2 typeState = (v3.a_2) this.secondary;
                b1_2 indexState = (b1_2) this.ringState;
                f0_2 composerVar = (f0_2) obj2;
                int changed = (Integer) obj3;
                if (composerVar.S(changed & 1, (changed & 17) != 16)) {
                    // Chips follow RingType declaration order; only the entry equal to the current
                    // value is marked selected, and none is if the value is null.
                    for (RingType it2 : (Iterable<RingType>) RingType.getEntries()) {
                        boolean selected = it2 == (RingType) this.selectedType.getValue();
                        // The stored action is keyed on ringStateValue, typeState and the entry's
                        // ordinal, so each chip keeps its own action.
                        boolean isStale = composerVar.h(ringStateValue) | composerVar.h(typeState) | composerVar.d(it2.ordinal());
                        Object object = composerVar.P();
                        if (isStale || object == k.a) {
                            object = new RingTypeAction(it2, ringStateValue, typeState, indexState, this.items);
                            composerVar.k0(object);
                        }
                        HomeScreenKt.RingTypeChip(it2, selected, (b9.a_2) object, composerVar, 0);
                    }
                } else {
                    composerVar.V();
                }
                return p_2.a;
            }
        }
    }
}
