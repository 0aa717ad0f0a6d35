package app.home;

import b9.c_2;

import kotlin.l_2;

import n3.k0_2;

import n8.p_2;

public final class RotatedGraphicsLayer implements c_2 {
    public final float progress;

    public final float angle;

    public final float rotation;

    public final float scale;

    public final FloatingParticle particle;

    public RotatedGraphicsLayer(FloatingParticle particle, float progress, float angle, float rotation, float scale) {
        this.particle = particle;
        this.progress = progress;
        this.angle = angle;
        this.rotation = rotation;
        this.scale = scale;
    }

    @Override
    public final Object c(Object obj) {
        k0_2 layer = (k0_2) obj;
        l_2.e(layer, "$this$graphicsLayer");
        // Offset length grows linearly with progress and the particle's elevation.
        float distance = layer.b() * this.particle.elevation * this.progress;
        double radians = this.angle;
        layer.x((float) Math.cos(radians) * distance);
        // Adds a drift of b() times 70 times progress, subtracted from the sine term.
        layer.A((float) Math.sin(radians) * distance - layer.b() * 70 * this.progress);
        layer.c(this.rotation);
        // Fades linearly to 0 at progress 1. With progress 0.5 and particle alpha 0.8 this gives
        // 0.4.
        layer.j((1.0f - this.progress) * this.particle.alpha);
        layer.k(this.scale);
        layer.m(this.scale);
        return p_2.a;
    }
}
