/*
 * Names the three phases of a connection, from no link through setup to an established one.
 */
package app.network

enum class ConnectionState { DISCONNECTED, CONNECTING, CONNECTED }
