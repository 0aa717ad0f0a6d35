/*
 * Draws the default cursor handle by invoking the private composable through a reflected method,
 * found once by its exact parameter list.
 */
package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** foundation.text AndroidCursorHandle_androidKt.DefaultCursorHandle, which is private. */
object CursorHandles {
    private val handle = Class.forName("androidx.compose.foundation.text.AndroidCursorHandle_androidKt").getDeclaredMethod(
        "DefaultCursorHandle", Modifier::class.java, Composer::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }
    /**
     * The method is static, so the target is null; the modifier, the composer and both masks pass
     * through unchanged.
     */
    @JvmStatic fun DefaultCursorHandle(modifier: Modifier, composer: Composer, changed: Int, default: Int) { handle.invoke(null, modifier, composer, changed, default) }
}
