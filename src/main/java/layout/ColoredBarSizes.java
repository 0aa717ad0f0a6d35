/*
 * Two mutable static floats stay 0f until assigned; the private constructor prevents instances.
 */
package layout;

/** Dp sizes of an unidentified library composable that only a library case reads: bare declaration. */
public final class ColoredBarSizes {
    public static float barHeight;
    public static float verticalPadding;

    private ColoredBarSizes() {
    }
}
