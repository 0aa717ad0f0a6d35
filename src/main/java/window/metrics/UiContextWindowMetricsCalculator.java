/*
 * Builds window metrics from a WindowManager chosen by context kind: a UI context supplies its
 * own, and any other context falls back to its application context's. Both bounds and density come
 * from that manager's current window metrics. getDensity takes its manager directly from the given
 * context, without the UI-context check.
 */
package window.metrics;

import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class UiContextWindowMetricsCalculator implements DensityProvider, WindowMetricsCalculator {
    /**
     * Two instances built the same way in the static block. The class has no fields, so they act
     * alike.
     */
    public static final UiContextWindowMetricsCalculator DENSITY_INSTANCE;
    public static final UiContextWindowMetricsCalculator INSTANCE;

    static {
        INSTANCE = new UiContextWindowMetricsCalculator();
        DENSITY_INSTANCE = new UiContextWindowMetricsCalculator();
    }

    @Override // WindowMetricsCalculator
    public androidx.window.layout.WindowMetrics computeMetrics(ContextWrapper context, DensityProvider densityCompatHelper) {
        WindowManager windowManager;
        Intrinsics.checkNotNullParameter(densityCompatHelper, "densityCompatHelper");
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        float density = windowManager.getCurrentWindowMetrics().getDensity();
        return new androidx.window.layout.WindowMetrics(bounds, density);
    }

    @Override // DensityProvider
    public float getDensity(ContextWrapper context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
