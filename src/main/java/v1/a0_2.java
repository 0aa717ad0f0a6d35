package v1;

/** foundation's LazyLayoutPinnableItem is package-private, `isDisposed` private: bare declaration (d.c_2 case 9). */
public final class a0_2 {
    public boolean f;
}
