/*
 * Helpers for offsets and sizes packed into longs: each unpacks the long into its value class,
 * applies one operation and packs the result back, while PackedSize only carries such a long.
 */
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Offset.copy / Offset.times on packed offsets (mangled JVM names); copy's mask 1 keeps x and sets y, otherwise x is set. */
object Offsets {
    /**
     * With mask 1, the offset (3, 4) copied with value 9 becomes (3, 9), and mask 0 gives (9, 4);
     * any odd mask counts as 1.
     */
    @JvmStatic fun copy(packed: Long, value: Float, mask: Int): Long = (if (mask and 1 != 0) Offset(packed).copy(y = value) else Offset(packed).copy(x = value)).packedValue
    @JvmStatic fun times(packed: Long, scale: Float): Long = (Offset(packed) * scale).packedValue
}

/** Size members whose JVM names are mangled. */
object Sizes {
    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension
}

// ui-geometry's Size is a value class Java can't build: bare holder of its packed value.
class PackedSize(@JvmField val packedValue: Long)
