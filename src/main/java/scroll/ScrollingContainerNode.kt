/*
 * Declares the overscroll pieces a scrolling container uses. The node keeps the factory read from
 * the overscroll composition local and the effect created from it. The local defaults to null.
 * Both the factory and the effect carry a context, a density, a glow colour and glow padding.
 */
package scroll

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

// foundation's ScrollingContainerNode as TaskSupplier case 23 sees it (likely): it reads LocalOverscrollFactory and
// creates the overscroll effect from the factory; bare declarations of the node, the local and the two values.
class ScrollingContainerNode : Modifier.Node(), CompositionLocalConsumerModifierNode { @JvmField var localOverscrollFactory: AndroidEdgeEffectOverscrollFactory? = null; @JvmField var localOverscrollFactoryCreatedOverscrollEffect: AndroidEdgeEffectOverscrollEffect? = null }
/**
 * With no provider above, reading this local yields null.
 */
object Overscroll { @JvmField val LocalOverscrollFactory: CompositionLocal<AndroidEdgeEffectOverscrollFactory?> = staticCompositionLocalOf { null } }
class AndroidEdgeEffectOverscrollFactory(@JvmField val context: Any?, @JvmField val density: Any?, @JvmField val glowColor: Any?, @JvmField val glowDrawPadding: Any?)
// Its pointer id and position are private fields there (SyncCoroutine tracks the pointer in them).
class AndroidEdgeEffectOverscrollEffect(@JvmField val context: Any?, @JvmField val density: Any?, @JvmField val glowColor: Any?, @JvmField val glowDrawPadding: Any?) {
    /**
     * These start at id -1 (0 with all bits inverted) and an unspecified offset, the values held
     * before any pointer is stored.
     */
    var pointerId: PointerId = PointerId(0L.inv())
    var pointerPosition: Offset = Offset.Unspecified
}
