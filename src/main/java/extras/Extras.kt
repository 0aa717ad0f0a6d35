package extras

// lifecycle-viewmodel's CreationExtras / MutableCreationExtras (the map is internal): bare declarations.
open class ExtrasBundle { @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap() }
class MutableExtrasBundle(@JvmField val initial: ExtrasBundle) : ExtrasBundle()
