/*
 * Contract for an Activity's current window bounds, exposing a shared companion holder.
 */
package window.metrics;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    WindowMetricsHolder Companion = WindowMetricsHolder.INSTANCE;

    Rect getBoundsForActivity(Activity activity);
}
