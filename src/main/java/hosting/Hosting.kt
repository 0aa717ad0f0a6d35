/*
 * ChildHostJob holds a transition and runs as a suspend function of a coroutine scope, and
 * NoOpDisposable is returned where disposal has nothing to release.
 */
package hosting

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope

// animation-core's Transition.animateTo frame loop (a private suspend lambda): bare declaration.
class ChildHostJob(@JvmField val transition: Transition<*>, @JvmField val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

// DisposableEffectScope.onDispose's empty result.
class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
