package animation

// An R8-merged frame lambda that i0_2 case 12 hands to FrameCallbackAdapter (unidentified): bare declaration.
class FrameLambda(@JvmField val kind: Int)
