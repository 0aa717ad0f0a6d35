/*
 * Shared singleton that carries a tag string taken from WindowBoundsProvider's simple name.
 */
package window.metrics;

public final class WindowMetricsHolder {
    public static final WindowMetricsHolder INSTANCE = new WindowMetricsHolder();
    public static final String TAG = WindowBoundsProvider.class.getSimpleName();
}
