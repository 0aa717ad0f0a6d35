/*
 * Canvas draw block that paints a pulsing glow. On each call it reads pulse, sets the glow's
 * opacity and size from it, and fills a circle with a three-stop radial gradient that runs from
 * the given color to fully transparent. Because pulse is read while drawing, each change of that
 * state causes a redraw.
 */
package app.home;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import graphics.Brushes;
import colors.PackedColors;

import drawing.DrawScopes;
import geometry.Sizes;

public final class RingCanvasDrawer implements Function1 {

    public final long color;

    public final State pulse;

    public RingCanvasDrawer(long color, State pulse) {
        this.color = color;
        this.pulse = pulse;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long size = DrawScopes.size(drawScope);
        Color[] stops = new Color[3];
        // With pulse value p, alpha is 0.55 + 0.4p and scale is 1 + 0.08p. For example, p 1 gives
        // alpha 0.95 and scale 1.08, and p 0 gives 0.55 and 1.0.
        float alpha = (((Number) this.pulse.getValue()).floatValue() * 0.4f) + 0.55f;
        float scale = (((Number) this.pulse.getValue()).floatValue() * 0.08f) + 1.0f;
        // size packs the width as float bits in the high 32 bits and the height in the low 32. A
        // 400 by 300 canvas gives a center at (200, 168), which is 56% of the way down.
        float centerX = Float.intBitsToFloat((int) (size >> 32)) / 2.0f;
        float centerY = Float.intBitsToFloat((int) (size & 4294967295L)) * 0.56f;
        // The radius is 0.52 of the shorter side, times scale. For 300 at p 1, that is 156 × 1.08
        // ≈ 168.5.
        float radius = (Sizes.minDimension(DrawScopes.size(drawScope)) * 0.52f) * scale;
        long color = this.color;
        // The stops fade outward: 0.3 × alpha, then 0.15 × alpha, then 0. At alpha 0.95 they are
        // 0.285, 0.1425 and 0.
        long inner = PackedColors.withAlpha(color, 0.3f * alpha);
        stops[0] = PackedColors.toColor(inner);
        long middle = PackedColors.withAlpha(color, alpha * 0.15f);
        stops[1] = PackedColors.toColor(middle);
        long outer = PackedColors.withAlpha(color, 0.0f);
        stops[2] = PackedColors.toColor(outer);
        List colors = CollectionsKt.listOf(stops);
        // Center packed as two float bit patterns: x in the high half, y in the low half.
        long center = (((long) Float.floatToRawIntBits(centerX)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        androidx.compose.ui.graphics.Brush gradient = Brushes.radialGradient(colors, center, radius);
        // The circle uses the same center and radius as the gradient, so it fades to transparent
        // exactly at its edge.
        DrawScopes.drawCircle(drawScope, gradient, radius, center, Fill.INSTANCE);
        return Unit.INSTANCE;
    }
}
