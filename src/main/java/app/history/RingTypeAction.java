package app.history;

import app.home.HomeScreenKt;
import app.ring.RingState;

import com.branorel.app.data.RingType;

import e3.u_2;

import n8.p_2;

import n9.w_2;
import n9.y_2;

import p2.b1_2;
import p2.j2_2;
import p2.v0_2;

/**
 * Click handler with three modes chosen by the constructor: 0 launches LoadMoreTask in the scope,
 * 1 sends a fixed RingType, 2 sends the type held in a state.
 */
public final class RingTypeAction implements b9.a_2 {
    public final u_2 items;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final v0_2 state;
    public final int mode;

    public RingTypeAction(RingType ringType, RingState ringState, v3.a_2 typeState, b1_2 indexState, u_2 textHolder) {
        this.mode = 1;
        this.primary = ringType;
        this.secondary = ringState;
        this.tertiary = typeState;
        this.state = indexState;
        this.items = textHolder;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                w_2 scope = (w_2) this.primary;
                v0_2 selectedId = (v0_2) this.secondary;
                v0_2 loadingState = (v0_2) this.tertiary;
                y_2.u(scope, null, null, new LoadMoreTask(selectedId, loadingState, this.items, this.state, null), 3);
                break;
            }
            case 1: {
                RingType ringType = (RingType) this.primary;
                // The last flag is true for chip taps and false when sending the stored type.
                HomeScreenKt.sendRing((RingState) this.secondary, (v3.a_2) this.tertiary, (b1_2) this.state, this.items, ringType, true);
                break;
            }
            default: {
                j2_2 selectedState = (v0_2) this.secondary;
                RingState ringState = (RingState) this.primary;
                v3.a_2 typeState = (v3.a_2) this.tertiary;
                b1_2 indexState = (b1_2) this.state;
                // Read at click time, so the latest selection is sent, not the one present at
                // construction.
                RingType value = (RingType) selectedState.getValue();
                HomeScreenKt.sendRing(ringState, typeState, indexState, this.items, value, false);
                break;
            }
        }
        return p_2.a;
    }

    /**
     * This constructor takes the same types as mode 1 in a different order, and the second
     * parameter is a state, not a RingType.
     */
    public RingTypeAction(u_2 textHolder, RingState ringState, v0_2 selectedType, b1_2 indexState, v3.a_2 typeState) {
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
    public RingTypeAction(w_2 coroutineScope, v0_2 selectedId, v0_2 loadingState, u_2 textHolder, v0_2 typeState) {
        this.mode = 0;
        this.primary = coroutineScope;
        this.secondary = selectedId;
        this.tertiary = loadingState;
        this.items = textHolder;
        this.state = typeState;
    }
}
