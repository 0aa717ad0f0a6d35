package webkit

/** One path matcher of the asset loader: authority, path prefix and handler. */
class PathMatcher(@JvmField val authority: String, @JvmField val path: String, @JvmField val handler: AssetsPathHandler)
