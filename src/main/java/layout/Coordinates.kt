package layout

// compose ui's LayoutCoordinates as PipelineState's PointerInteropFilter role (mode 0) uses it (localToRoot is mangled): bare declaration.
class Coordinates { fun localToRoot(position: Long): Long = throw UnsupportedOperationException() }
