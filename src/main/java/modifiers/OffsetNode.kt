package modifiers

// foundation-layout's OffsetNode keeps x, y (Dp) and rtlAware private: bare declaration (DispatchFunction case 28).
class OffsetNode(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)
