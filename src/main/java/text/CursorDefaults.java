/*
 * A single compile-time constant that Java callers inline at each use.
 */
package text;

/** foundation's DefaultCursorThickness (2.dp, internal), as a Dp value. */
public final class CursorDefaults {
    public static final float DefaultCursorThickness = 2.0F;
}
