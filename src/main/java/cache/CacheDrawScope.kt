/*
 * Declares the drawing scope a text field background draws through: its params give size and
 * layout direction, and onDrawBehind takes the block to draw.
 */
package cache

import androidx.compose.ui.unit.LayoutDirection

// material3's textFieldBackground reads size and layout direction through CacheDrawScope's private cacheParams,
// whose size getter is mangled: bare declaration (DispatchFunction case 17).
interface CacheParams {
    /**
     * Packed Size: the width's float bits in the high 32, the height's in the low 32.
     */
    fun getSize(): Long
    fun getLayoutDirection(): LayoutDirection
}

abstract class CacheDrawScope(@JvmField val cacheParams: CacheParams) {
    abstract fun onDrawBehind(block: (Any?) -> Any?): Any?
}
