/*
 * A duplex socket exposes one source, one sink and a cancel call.
 */
package streams

// okio's Socket, Source and Sink as PipelineState's DefaultSocket role (mode 12) sees them: bare declarations.
interface Source
interface Sink
interface DuplexSocket {
    val source: Source
    val sink: Sink
    fun cancel()
}
