package streams

// okio's Socket, Source and Sink as PipelineState's DefaultSocket role (mode 12) sees them: bare declarations.
interface ByteSource
interface ByteSink
interface DuplexSocket {
    val source: ByteSource
    val sink: ByteSink
    fun cancel()
}
