package window.metrics;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import kotlin.l_2;

/**
 * There are no fields, so INSTANCE and DENSITY_INSTANCE behave identically.
 */
public final class DefaultWindowMetricsCalculator implements WindowBoundsProvider, WindowMetricsCalculator {
    public static final DefaultWindowMetricsCalculator DENSITY_INSTANCE;
    public static final DefaultWindowMetricsCalculator INSTANCE;

    static {
        INSTANCE = new DefaultWindowMetricsCalculator();
        DENSITY_INSTANCE = new DefaultWindowMetricsCalculator();
    }

    @Override // window.metrics.WindowMetricsCalculator
    public a7.a_2 computeMetrics(ContextWrapper context, DensityProvider densityCompatHelper) {
        l_2.e(densityCompatHelper, "densityCompatHelper");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Density comes from the context's Resources, not from densityCompatHelper, which is only
        // handed to l_2.e.
        float density = context.getResources().getDisplayMetrics().density;
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        l_2.d(bounds, "getBounds(...)");
        return new a7.a_2(bounds, density);
    }

    @Override // window.metrics.WindowBoundsProvider
    public Rect getBoundsForActivity(Activity activity) {
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        // These bounds belong to this activity's window, so in multi-window they are smaller than
        // the display.
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        l_2.d(bounds, "getBounds(...)");
        return bounds;
    }
}
