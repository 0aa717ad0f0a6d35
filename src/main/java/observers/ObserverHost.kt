package observers

// The registry map CleanupTask kind 7 removes from (library type, uncertain): bare declaration.
class ObserverHost(@JvmField val registry: MutableMap<Any?, Any?>)
