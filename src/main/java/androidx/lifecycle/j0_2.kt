package androidx.lifecycle

// The owner i0_2 case 14 hands to ComposeRunner (an unidentified library class): bare declaration.
class j0_2
