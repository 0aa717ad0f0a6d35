/*
 * A restartable composable that wraps the pairing content in MaterialTheme, and skips its body
 * when the composer reports that nothing changed. After the group ends, it registers a lambda that
 * recomposes it.
 */
package app.icon;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import app.pairing.PairingContentLambda;
import app.pairing.PairingScreen;

/** The app theme around the root: Material's default scheme, shapes and type. */
public final class PairingIcon {
    private PairingIcon() {
    }

    public static final void Content(int changed, Composer composer) {
        composer.startRestartGroup(-1146497431);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) PairingScreen.pairingContent3, composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda keeps changed, so a recomposition replays the same flags.
            restartScope.updateScope(new PairingContentLambda(changed, 17));
        }
    }
}
