/*
 * Holds one static composition local whose default is a PackedOffset built from 11, created once
 * when the class loads.
 */
package app.backhandler;

import defaults.PackedOffset;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultsHolder11 {
    public static final ProvidableCompositionLocal spec;

    static {
        PackedOffset defaultFactory = new PackedOffset(11);
        spec = new StaticProvidableCompositionLocal(defaultFactory);
    }

}
