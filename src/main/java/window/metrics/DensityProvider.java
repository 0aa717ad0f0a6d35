/*
 * Contract for reading a display density from a context wrapper.
 */
package window.metrics;

import android.content.ContextWrapper;

public interface DensityProvider {
    float getDensity(ContextWrapper contextWrapper);
}
