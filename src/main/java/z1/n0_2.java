package z1;

/** foundation's DefaultCursorThickness (2.dp, internal), as a Dp value. */
public final class n0_2 {
    public static final float a = 2.0F;
}
