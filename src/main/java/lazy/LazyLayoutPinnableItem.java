/*
 * Holds one public mutable boolean flag, false until assigned; nothing here sets it.
 */
package lazy;

import lambdas.MergedDisposer;

/** foundation's LazyLayoutPinnableItem is package-private, `isDisposed` private: bare declaration (MergedDisposer case 9). */
public final class LazyLayoutPinnableItem {
    public boolean isDisposed;
}
