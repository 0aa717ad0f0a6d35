package tasks

/** Bare declaration of an unidentified library class (a DeferredAction source). */
class DeferredTargetsSource
