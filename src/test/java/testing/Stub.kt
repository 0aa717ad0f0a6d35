package testing

import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The server replacement in-process on a free port, plus the partner's plain HTTP calls to it. */
object Stub {
    lateinit var server: StubServer
    private val http = OkHttpClient()

    /** Call from a @BeforeClass: the Application reads branorel.baseUrl when it starts. */
    @JvmStatic
    fun start(): StubServer = StubServer().also { it.start(0); server = it; System.setProperty("branorel.baseUrl", it.baseUrl()) }

    /** Runs the main looper until [value] is non-null; fails after [ms]. */
    fun <T : Any> await(ms: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** One REST call as the partner: returns the JSON body (error bodies included). */
    fun call(method: String, path: String, token: String? = null, body: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody(null))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        return http.newCall(request).execute().use { JSONObject(it.body.string().ifBlank { "{}" }) }
    }
}
