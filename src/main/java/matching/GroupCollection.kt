package matching

// kotlin-stdlib's MatcherMatchResult.groups (private): bare declaration.
class GroupCollection(@JvmField val kind: Int, @JvmField val owner: Any?)
