/*
 * A fun interface, so any lambda returning a packed colour long implements it.
 */
package colors

// ui-graphics' ColorProducer, whose invoke is mangled (value class Color): bare declaration, colour as packed long.
fun interface ColorSource {
    fun currentColor(): Long
}
