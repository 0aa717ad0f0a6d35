/*
 * graphicsLayer block for one floating particle. As progress grows, it moves the particle outward
 * along angle and upward, straightens its tilt, uses the rotation value as alpha and applies scale
 * evenly on both axes.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

public final class RotatedGraphicsLayer implements Function1 {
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
    public final Object invoke(Object scope) {
        GraphicsLayerScope layer = (GraphicsLayerScope) scope;
        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
        // Outward distance is density × particle.elevation × progress. At density 2, elevation 40
        // and progress 0.5, that is 40 px.
        float distance = layer.getDensity() * this.particle.elevation * this.progress;
        double radians = this.angle;
        layer.setTranslationX((float) Math.cos(radians) * distance);
        // On top of that there is a rise of 70 dp × progress, since a negative Y moves up. At
        // density 2 and progress 0.5, that is 70 px up.
        layer.setTranslationY((float) Math.sin(radians) * distance - layer.getDensity() * 70 * this.progress);
        // The constructor's rotation value is used as the alpha.
        layer.setAlpha(this.rotation);
        // The tilt eases linearly to 0 at progress 1. With progress 0.5 and particle value 0.8 this
        // gives 0.4.
        layer.setRotationZ((1.0f - this.progress) * this.particle.alpha);
        layer.setScaleX(this.scale);
        layer.setScaleY(this.scale);
        return Unit.INSTANCE;
    }
}
