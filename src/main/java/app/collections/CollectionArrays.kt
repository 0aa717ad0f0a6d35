/*
 * Copies a collection's elements into an array: either a fresh untyped one, or one supplied by the
 * caller. Both functions treat the reported size only as a first guess. They walk the iterator,
 * grow the array by about half whenever more elements arrive than expected, and trim the result
 * when fewer arrive.
 */
package app.collections

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Largest length the growth step will ask for. A count already at this limit makes growth throw
 * OutOfMemoryError.
 */
private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        val count = i + 1
        result[i] = iterator.next()
        if (count >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yields more elements than its size reported: grow by about half
            var newSize = (count * 3 + 1) ushr 1
            // ushr halves correctly while count*3+1 fits in 32 unsigned bits. Above about 1.43
            // billion the sum wraps, the result is no longer above count, and so it is clamped to
            // MAX_ARRAY_SIZE.
            if (newSize <= count) {
                if (count >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended early: with size 5 but 3 elements yielded, a copy of length 3 is
            // returned.
            return result.copyOf(count)
        }
        i = count
    }
}

/**
 * Fills the caller's array when it is long enough, or else allocates a new one. An empty
 * collection, or a short one that fits in the caller's array, leaves a null just past the last
 * element.
 */
fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) {
        array
    } else {
        // Creating the array by reflection keeps the caller's component type, so the result can be
        // cast to it.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        val count = i + 1
        result[i] = iterator.next()
        if (count >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yields more elements than its size reported: grow by about half
            var newSize = (count * 3 + 1) ushr 1
            if (newSize <= count) {
                if (count >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's array is marked with a trailing null; an array allocated here is
            // trimmed instead.
            if (result === array) {
                array[count] = null
                return array
            }
            return result.copyOf(count)
        }
        i = count
    }
}
