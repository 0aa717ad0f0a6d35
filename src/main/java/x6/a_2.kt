package x6

import e6.n_2

/** The assets path handler: its asset helper (a). */
class a_2(@JvmField val a: n_2)
