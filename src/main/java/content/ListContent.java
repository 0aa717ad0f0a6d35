/*
 * Render has a composable's trailing Composer and changed parameters and emits nothing into the
 * composition.
 */
package content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import refs.ConnectionRef;

/** A library composable that only a library case restarts, unidentified: bare declaration. */
public final class ListContent {
    public static void Render(Modifier modifier, ConnectionRef ref, Function2 content, Composer composer, int changed) {
    }
}
