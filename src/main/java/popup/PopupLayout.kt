/*
 * Exposes a popup layout's compose view, its on-screen location array, an attachment check and a
 * position update, so that location polling can compare positions and reposition the popup while
 * it is attached.
 */
package popup

import android.view.View

// compose ui's PopupLayout keeps composeView and locationOnScreen private (its public
// pollForLocationOnScreenChange runs the whole of MergedSuspendLambda case 11): bare declaration of what case 11 uses.
class PopupLayout(@JvmField val composeView: View, @JvmField val locationOnScreen: IntArray) {
    val isAttachedToWindow: Boolean get() = throw UnsupportedOperationException()
    fun updatePosition(): Unit = throw UnsupportedOperationException()
}
