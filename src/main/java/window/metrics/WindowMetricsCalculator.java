/*
 * Contract for computing window metrics from a context and a density source.
 */
package window.metrics;

import android.content.ContextWrapper;

public interface WindowMetricsCalculator {
    androidx.window.layout.WindowMetrics computeMetrics(ContextWrapper contextWrapper, DensityProvider densityProvider);
}
