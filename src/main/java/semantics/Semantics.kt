/*
 * Exposes an empty property table and a role setter that takes an int index.
 */
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import kotlin.reflect.KProperty

/** SemanticsPropertiesKt members Java can't reach: the package-private delegate table and the mangled setRole. */
object Semantics {
    @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf()
    /**
     * The index picks from Button, Checkbox, Switch, RadioButton, Tab and Image in that order, so
     * 4 sets Tab; any index outside 0 to 5 throws IndexOutOfBoundsException.
     */
    @JvmStatic fun setRole(receiver: SemanticsPropertyReceiver, role: Int) { receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role] }
}
