package i2;

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;

/** foundation's LegacyPlatformTextInputServiceAdapter keeps its node protected: bare declaration (d.b_2 case 1). */
public final class c_2 {
    public LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode a;
}
