package window.metrics;

import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import kotlin.l_2;

public final class UiContextWindowMetricsCalculator implements DensityProvider, WindowMetricsCalculator {
    public static final UiContextWindowMetricsCalculator DENSITY_INSTANCE;
    public static final UiContextWindowMetricsCalculator INSTANCE;

    static {
        INSTANCE = new UiContextWindowMetricsCalculator();
        DENSITY_INSTANCE = new UiContextWindowMetricsCalculator();
    }

    @Override // window.metrics.WindowMetricsCalculator
    public a7.a_2 computeMetrics(ContextWrapper context, DensityProvider densityCompatHelper) {
        WindowManager windowManager;
        l_2.e(densityCompatHelper, "densityCompatHelper");
        // A non-UI context has no window of its own, so the application context's WindowManager is
        // used instead.
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        l_2.d(bounds, "getBounds(...)");
        // Density is read from the window metrics, unlike DefaultWindowMetricsCalculator, which
        // reads Resources.
        float density = windowManager.getCurrentWindowMetrics().getDensity();
        return new a7.a_2(bounds, density);
    }

    @Override // window.metrics.DensityProvider
    public float getDensity(ContextWrapper context) {
        // Uses the given context as is, with no isUiContext fallback.
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
