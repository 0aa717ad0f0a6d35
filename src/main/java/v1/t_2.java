package v1;

/** foundation's LazyLayoutItemContentFactory.CachedItemContent (package-private, `_content` private): bare declaration. */
public final class t_2 {
    public Object d;
}
