package g4

// ui's LayoutNodeDrawScope as d.b_2's cursor draw sees it (drawContent, canvas scope, Dp.toPx is mangled): bare declaration.
abstract class j0_2(@JvmField val S: p3.b_2) {
    abstract fun a()
    abstract fun B(dp: Float): Float
}
