/*
 * Carries one mutable flag that tells whether a lazy layout's prefetch handling is active.
 */
package lazy;

import lambdas.MergedDisposer;

/** The prefetch token of foundation's LazyLayout (private state): bare declaration (MergedDisposer case 8). */
public final class PrefetchHandleProvider {
    public boolean isActive;
}
