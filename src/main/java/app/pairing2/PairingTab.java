/*
 * Three constants, ordinals 0 to 2 in the order Name, Show, Scan.
 */
package app.pairing2;

/** The tabs of the pairing sheet, in the order of its tab row. */
public enum PairingTab {
    Name,
    Show,
    Scan
}
