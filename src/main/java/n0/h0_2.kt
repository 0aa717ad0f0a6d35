package n0

/** Bare declaration of an unidentified library class (a DeferredAction source). */
class h0_2
