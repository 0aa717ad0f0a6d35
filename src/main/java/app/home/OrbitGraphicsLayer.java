/*
 * graphicsLayer block that places the element on a circle of 150 dp around its layout position, at
 * angle radians, with alpha 0.34.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;

public final class OrbitGraphicsLayer implements Function1 {

    public final double angle;

    public OrbitGraphicsLayer(double angle) {
        this.angle = angle;
    }

    @Override
    public final Object invoke(Object scope) {
        GraphicsLayerScope layer = (GraphicsLayerScope) scope;
        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
        // Density turns 150 dp into pixels. At density 2 and angle 0, translationX is 300 and
        // translationY is 0.
        float distance = layer.getDensity() * 150;
        double radians = this.angle;
        layer.setTranslationX((float) (Math.cos(radians) * distance));
        layer.setTranslationY((float) (Math.sin(radians) * distance));
        layer.setAlpha(0.34f);
        return Unit.INSTANCE;
    }
}
