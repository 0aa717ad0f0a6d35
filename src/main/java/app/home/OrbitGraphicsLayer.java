package app.home;

import b9.c_2;

import kotlin.l_2;

import n3.k0_2;

import n8.p_2;

public final class OrbitGraphicsLayer implements c_2 {

    public final double angle;

    public OrbitGraphicsLayer(double angle) {
        this.angle = angle;
    }

    @Override
    public final Object c(Object obj) {
        k0_2 layer = (k0_2) obj;
        l_2.e(layer, "$this$graphicsLayer");
        // Fixed radius of b() times 150 along the angle, which is in radians. c always receives
        // 0.34.
        float distance = layer.b() * 150;
        double radians = this.angle;
        layer.x((float) (Math.cos(radians) * distance));
        layer.A((float) (Math.sin(radians) * distance));
        layer.c(0.34f);
        return p_2.a;
    }
}
