package input

// The active text-input request of MergedSuspendLambda case 8 (a compose ui internal, unidentified in 1.10): bare declaration.
class ActiveInputRequest(@JvmField val session: Any?, @JvmField val controller: Any?)
