/*
 * Declares the shapes some node coroutines use. A channel node reaches its event channel through a
 * holder, a block ties three values and a kind to such a node, and a magnifier node carries an
 * optional draw-signal channel and a magnifier.
 */
package nodes

// compose foundation nodes of CameraSuspendLambda cases 14, 15 and 16 (unidentified): bare declarations of what they use.
class EventChannel { fun i(element: Any?): Any? = throw UnsupportedOperationException() }
class ChannelHolder(@JvmField val channel: EventChannel)
class ChannelNode(@JvmField val channelHolder: ChannelHolder)
class ChannelNodeBlock(@JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val holder: ChannelNode, @JvmField val kind: Int)
class SuspendingNode
class DrawSignalChannel { fun receive(): Unit = throw UnsupportedOperationException() }
class MagnifierNode(@JvmField val drawSignalChannel: DrawSignalChannel?, @JvmField val magnifier: Any?)
class PlatformMagnifier { fun updateContent(): Unit = throw UnsupportedOperationException() }
