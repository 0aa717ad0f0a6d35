package n1

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

// A compose foundation node of TaskSupplier case 23 that reads a CompositionLocal into r0/s0 (unidentified):
// bare declarations of the node, the local and the two values.
class p1_2 : Modifier.Node(), CompositionLocalConsumerModifierNode { @JvmField var r0: i_2? = null; @JvmField var s0: h? = null }
object d1_2 { @JvmField val a: CompositionLocal<i_2?> = staticCompositionLocalOf { null } }
class i_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
class h(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
