package streams

// okio's DefaultSocket.SocketSource / SocketSink: bare declarations.
class SocketByteSource(@JvmField val socket: Any?) : ByteSource
class SocketByteSink(@JvmField val socket: Any?) : ByteSink
