/*
 * Gives a host a state holder, which exposes a flow of untyped values.
 */
package window

import kotlinx.coroutines.flow.Flow

// A compose ui window host as MergedSuspendLambda case 18 sees it (unidentified): bare declaration.
class StateHolder(@JvmField val flow: Flow<Any?>)
class ComposeWindowHost(@JvmField val stateHolder: StateHolder)
