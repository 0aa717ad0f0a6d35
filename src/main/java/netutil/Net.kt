/*
 * Provides the OkHttp thread-name constant and a thread factory that carries a name and a daemon
 * flag for the threads it makes.
 */
package netutil

import java.util.concurrent.ThreadFactory

// OkHttp's okHttpName and threadFactory (internal): bare declarations.
object NetConstants { @JvmField val okHttpName = "OkHttp" }
class NamedThreadFactory(@JvmField val name: String, @JvmField val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = throw UnsupportedOperationException()
}
