package webkit

/** The assets path handler: its asset helper. */
class AssetsPathHandler(@JvmField val assetHelper: AssetHelper)
