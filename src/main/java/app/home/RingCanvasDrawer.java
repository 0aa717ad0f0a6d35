package app.home;

import b9.c_2;

import kotlin.l_2;

import java.util.List;

import l1.z_2;

import n3.i0_2;
import n3.s_2;

import n8.p_2;

import p2.j2_2;

import p3.d_2;

public final class RingCanvasDrawer implements c_2 {

    public final long color;

    public final j2_2 pulse;

    public RingCanvasDrawer(long color, z_2 pulse) {
        this.color = color;
        this.pulse = pulse;
    }

    @Override
    public final Object c(Object obj) {
        d_2 drawScope = (d_2) obj;
        l_2.e(drawScope, "$this$Canvas");
        long size = drawScope.d();
        s_2[] stops = new s_2[3];
        // Pulse p drives alpha 0.55 + 0.4p and scale 1 + 0.08p. At p = 1 that is 0.95 and 1.08.
        float alpha = (((Number) this.pulse.getValue()).floatValue() * 0.4f) + 0.55f;
        float scale = (((Number) this.pulse.getValue()).floatValue() * 0.08f) + 1.0f;
        // size packs width bits in the high 32 and height bits in the low 32. The centre is half
        // the width across and 56% of the height down.
        float centerX = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float centerY = Float.intBitsToFloat((int) (size & 4294967295L)) * 0.56f;
        float radius = (m3.e_2.b(drawScope.d()) * 0.52f) * scale;
        long color = this.color;
        // Stops fade from 0.3 × alpha through 0.15 × alpha to fully transparent. At alpha 0.95
        // that is 0.285, 0.1425 and 0.
        long inner = s_2.b(color, 0.3f * alpha);
        stops[0] = new s_2(inner);
        long middle = s_2.b(color, alpha * 0.15f);
        stops[1] = new s_2(middle);
        long outer = s_2.b(color, 0.0f);
        stops[2] = new s_2(outer);
        List colors = o8.k.P(stops);
        // Center packed as two float bit patterns: x in the high half, y in the low half.
        long center = (((long) Float.floatToRawIntBits(centerX)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        i0_2 gradient = new i0_2(colors, center, radius);
        drawScope.f(gradient, radius, center, p3.g_2.a);
        return p_2.a;
    }
}
