/*
 * Holds one public mutable long colour and no behaviour.
 */
package layout;

/** A library list entry that only a library case reads, unidentified: bare declaration (its colour). */
public final class ColoredBarEntry {
    public long color;
}
