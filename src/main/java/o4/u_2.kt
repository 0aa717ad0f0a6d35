package o4

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import kotlin.reflect.KProperty

/** SemanticsPropertiesKt members Java can't reach: the package-private delegate table and the mangled setRole. */
object u_2 {
    @JvmField val a: Array<KProperty<*>> = arrayOf()
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role] }
}
