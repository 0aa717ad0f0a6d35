package o1;

/** Dp sizes of an unidentified library composable that only a library case reads: bare declaration. */
public final class f_2 {
    public static float k;
    public static float l;

    private f_2() {
    }
}
