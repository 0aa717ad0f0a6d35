package a8;

/** The prefetch token of foundation's LazyLayout (private state): bare declaration (d.c_2 case 8). */
public final class g_2 {
    public boolean a;
}
