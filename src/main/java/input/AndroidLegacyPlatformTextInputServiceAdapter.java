/*
 * Public holder of the text-input node that MergedCallback case 1 reads and passes to the request
 * when input starts.
 */
package input;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import lambdas.MergedCallback;

/** foundation's LegacyPlatformTextInputServiceAdapter keeps its node protected: bare declaration (MergedCallback case 1). */
public final class AndroidLegacyPlatformTextInputServiceAdapter {
    public LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode textInputModifierNode;
}
