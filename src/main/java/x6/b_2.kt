package x6

/** One path matcher of the asset loader: authority (a), path prefix (b) and handler (c). */
class b_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: a_2)
