/*
 * Builds window metrics for a context from the WindowManager's current window bounds and the
 * display density in the context's Resources, and gives those same current bounds for an Activity.
 * It keeps no fields. INSTANCE and DENSITY_INSTANCE are separate objects built the same way, so
 * they behave alike.
 */
package window.metrics;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultWindowMetricsCalculator implements WindowBoundsProvider, WindowMetricsCalculator {
    public static final DefaultWindowMetricsCalculator DENSITY_INSTANCE;
    public static final DefaultWindowMetricsCalculator INSTANCE;

    static {
        INSTANCE = new DefaultWindowMetricsCalculator();
        DENSITY_INSTANCE = new DefaultWindowMetricsCalculator();
    }

    @Override // WindowMetricsCalculator
    public androidx.window.layout.WindowMetrics computeMetrics(ContextWrapper context, DensityProvider densityCompatHelper) {
        Intrinsics.checkNotNullParameter(densityCompatHelper, "densityCompatHelper");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Density comes from the context's Resources, not from densityCompatHelper, which is only
        // handed to Intrinsics.checkNotNullParameter.
        float density = context.getResources().getDisplayMetrics().density;
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        return new androidx.window.layout.WindowMetrics(bounds, density);
    }

    @Override // WindowBoundsProvider
    public Rect getBoundsForActivity(Activity activity) {
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        return bounds;
    }
}
