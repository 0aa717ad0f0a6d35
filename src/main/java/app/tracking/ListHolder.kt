package app.tracking

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

// foundation's AndroidEdgeEffectOverscrollEffect keeps these two as private fields: bare declaration.
class ListHolder {
    var id: PointerId = PointerId(0L.inv())
    var position: Offset = Offset.Unspecified
}
