package i2

// A compose ui text-input owner of CameraSuspendLambda's last case (unidentified): bare declaration.
class i_2
