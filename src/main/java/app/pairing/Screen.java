/*
 * Declared in the order HOME, PAIRING, HISTORY, giving ordinals 0 to 2.
 */
package app.pairing;

/** The screens of the root: home, with the pairing sheet or the history drawn over it. */
public enum Screen {
    HOME,
    PAIRING,
    HISTORY
}
