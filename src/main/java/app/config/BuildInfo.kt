/*
 * baseUrl reads a system property on every call and falls back to a built-in default when the
 * property is unset.
 */
package app.config

/** Build facts and the one server setting: the base URL, read by every request. */
object BuildInfo {
    const val VERSION = "1.0"

    @JvmStatic
    fun baseUrl(): String = System.getProperty("branorel.baseUrl", "https://api.service.example")
}
