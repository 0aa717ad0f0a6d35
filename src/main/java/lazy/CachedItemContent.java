/*
 * Holds one public mutable Object field, null until assigned, and no behaviour.
 */
package lazy;

/** foundation's LazyLayoutItemContentFactory.CachedItemContent (package-private, `_content` private): bare declaration. */
public final class CachedItemContent {
    public Object _content;
}
