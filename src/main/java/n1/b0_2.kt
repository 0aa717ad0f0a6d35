package n1

// compose foundation nodes of CameraSuspendLambda cases 14, 15 and 16 (unidentified): bare declarations of what they use.
class EventChannel { fun i(element: Any?): Any? = throw UnsupportedOperationException() }
class ChannelHolder(@JvmField val a: EventChannel)
class b0_2(@JvmField val g0: ChannelHolder)
class a0_2(@JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?, @JvmField val holder: b0_2, @JvmField val kind: Int)
class g0_2
class FrameTask { fun h(): Unit = throw UnsupportedOperationException() }
class u0_2(@JvmField val q0: FrameTask?, @JvmField val l0: Any?)
class g1_2 { fun d(): Unit = throw UnsupportedOperationException() }
