/*
 * A source and a sink, each wrapping a nullable socket reference.
 */
package streams

// okio's DefaultSocket.SocketSource / SocketSink: bare declarations.
class SocketSource(@JvmField val socket: Any?) : Source
class SocketSink(@JvmField val socket: Any?) : Sink
