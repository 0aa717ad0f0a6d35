package app.backhandler;

import defaults.PackedOffset;

import runtime.ProvidableLocal;

/**
 * Shared local default, created once when the class is first initialized.
 */
public abstract class DefaultsHolder10 {
    public static final ProvidableLocal spec;

    static {
        PackedOffset offset = new PackedOffset(10);
        spec = new ProvidableLocal(offset);
    }

}
