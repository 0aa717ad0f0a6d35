package n

/** Bare declaration of an unidentified library class (a DeferredAction source). */
class u_2
