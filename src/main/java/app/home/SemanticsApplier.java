package app.home;

import b9.c_2;

import kotlin.l_2;

import n8.p_2;

import o4.s_2;
import o4.u_2;
import o4.w_2;

public final class SemanticsApplier implements c_2 {

    public final String text;

    public final int mode;

    public SemanticsApplier(int mode, String str) {
        this.mode = mode;
        this.text = str;
    }

    @Override
    public final Object c(Object obj) {
        p_2 unit = p_2.a;
        int mode = this.mode;
        w_2 semantics = (w_2) obj;
        // Modes 0, 1 and the default set s_2.a from a list built on the text. Only modes 0 and 1
        // check the receiver first.
        switch (mode) {
            case 0:
                l_2.e(semantics, "$this$semantics");
                i9.d_2[] properties = u_2.a;
                semantics.a(s_2.a, a.a_2.S(this.text));
                return unit;
            case 1:
                l_2.e(semantics, "$this$semantics");
                i9.d_2[] properties2 = u_2.a;
                semantics.a(s_2.a, a.a_2.S(this.text));
                return unit;
            // Mode 2 sets s_2.d to the raw text instead of a list.
            case 2:
                i9.d_2[] properties3 = u_2.a;
                semantics.a(s_2.d, this.text);
                return unit;
            default:
                i9.d_2[] properties4 = u_2.a;
                semantics.a(s_2.a, a.a_2.S(this.text));
                // Only the default mode also applies u_2.b with 5.
                u_2.b(semantics, 5);
                return unit;
        }
    }
}
