package v1;

/** The prefetch handle owner of foundation's LazyLayout (private state): bare declaration (d.c_2 case 8). */
public final class f0_2 {
    public a8.g_2 c;
}
