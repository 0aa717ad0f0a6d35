package platform

import lambdas.MergedSuspendLambda

// The owner MergedSuspendLambda case 14 hands to ComposeRunner (an unidentified library class): bare declaration.
class ComposeRunnerOwner
