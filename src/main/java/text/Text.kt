/*
 * Declares text internals: a controller that may return a state flow, observer and updater marker
 * types, and a cursor animation state whose alpha starts at zero and can be written.
 */
package text

import kotlinx.coroutines.flow.Flow

// compose foundation text internals as MergedSuspendLambda cases 12, 13 and 14 see them (unidentified in 1.10): bare declarations.
class TextController { fun stateFlow(): Flow<Any?>? = throw UnsupportedOperationException() }
class TextLifecycleObserver
class TextUpdater
// foundation's CursorAnimationState keeps the cursorAlpha setter private (case 13 writes it): bare declaration.
class CursorAnimationState(@JvmField val animate: Boolean) { @JvmField var cursorAlpha: Float = 0f }
