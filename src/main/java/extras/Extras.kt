/*
 * Creation extras keep entries in an insertion-ordered map; the mutable variant also keeps the
 * extras it was built from.
 */
package extras

// lifecycle-viewmodel's CreationExtras / MutableCreationExtras (the map is internal): bare declarations.
open class CreationExtras { @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap() }
class MutableCreationExtras(@JvmField val initial: CreationExtras) : CreationExtras()
