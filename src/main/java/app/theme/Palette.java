/*
 * Keeps colours as raw longs for code that passes packed Color bits instead of Color objects; the
 * private constructor blocks instances.
 */
package app.theme;

/** The app's colours, as packed Compose Color values (ARGB in the high 32 bits, sRGB). */
public final class Palette {
    /**
     * The L suffix matters: Java masks an int shift distance to 5 bits, so an int shifted by 32
     * stays the same, while 0xFFC2185BL << 32 gives 0xFFC2185B00000000.
     */
    public static final long accent = 0xFFC2185BL << 32;
    public static final long settingsAccent = 0xFFAD1457L << 32;
    public static final long foreground = 0xFF3A2530L << 32;
    public static final long onSurface = 0xFF3A2530L << 32;
    public static final long secondary = 0xFF7A5C68L << 32;
    public static final long muted = 0xFF5D4450L << 32;
    public static final long highlight = 0xFFF8BBD0L << 32;
    public static final long highlightLow = 0xFFF48FB1L << 32;
    public static final long glow = 0xFFFFF1F5L << 32;
    public static final long border = 0xFFFCE4ECL << 32;
    public static final long edge = 0xFFF3D1DCL << 32;
    public static final long primaryText = 0xFF3A2530L << 32;
    public static final long secondaryText = 0xFF7A5C68L << 32;
    public static final long missedText = 0xFFC62828L << 32;
    /**
     * Alpha byte 0x66 is 102 of 255, making this the only entry that is not fully opaque.
     */
    public static final long line = 0x66FFFFFFL << 32;

    private Palette() {
    }
}
