package app.backhandler;

import defaults.PackedOffset;

import runtime.ProvidableLocal;

/**
 * Shared local default, created once when the class is first initialized.
 */
public abstract class DefaultsHolder11 {
    public static final ProvidableLocal spec;

    static {
        PackedOffset offset = new PackedOffset(11);
        spec = new ProvidableLocal(offset);
    }

}
