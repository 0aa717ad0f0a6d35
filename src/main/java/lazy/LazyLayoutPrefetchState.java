/*
 * Holds a lazy layout's prefetch handle provider in one public field that callers may reassign.
 */
package lazy;

import lambdas.MergedDisposer;

/** The prefetch handle owner of foundation's LazyLayout (private state): bare declaration (MergedDisposer case 8). */
public final class LazyLayoutPrefetchState {
    public PrefetchHandleProvider prefetchHandleProvider;
}
