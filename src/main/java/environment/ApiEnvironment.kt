package environment

import android.content.Context
import android.preference.PreferenceManager

/**
 * The backend the app talks to. Every Retrofit client is built on a placeholder base URL; the
 * interceptors rewrite each request onto [baseUrl]. The host and port come from a setting: the
 * default shared preferences keys [KEY_HOST]/[KEY_PORT], else the system properties
 * [PROPERTY_HOST]/[PROPERTY_PORT], else the local backend on loopback.
 * Stored as JSON in the preferences (PreferenceStore.KEY_API_ENV), so it keeps plain fields.
 */
class ApiEnvironment(
    val name: String,
    val baseUrl: String,
    val apiV5BaseUrl: String = baseUrl,
    private val webBaseUrl: String = baseUrl,
    private val active: Boolean = true,
) {

    fun baseUrl(): String = baseUrl

    fun isActive(): Boolean = active

    /** The web page at [path] on this environment's web host. */
    fun webUrl(path: String): String = join(webBaseUrl, path)

    /** The API URL of [segment] on this environment. */
    fun urlFor(segment: String): String = join(baseUrl, segment)

    override fun equals(other: Any?): Boolean =
        other is ApiEnvironment && other.name == name && other.baseUrl == baseUrl &&
            other.apiV5BaseUrl == apiV5BaseUrl && other.webBaseUrl == webBaseUrl && other.active == active

    override fun hashCode(): Int = baseUrl.hashCode() * 31 + name.hashCode()

    override fun toString(): String = "ApiEnvironment($name, $baseUrl)"

    companion object {
        const val KEY_HOST = "api_env_host"
        const val KEY_PORT = "api_env_port"
        const val PROPERTY_HOST = "api.host"
        const val PROPERTY_PORT = "api.port"
        const val DEFAULT_HOST = "127.0.0.1"
        const val DEFAULT_PORT = 8089
        private const val LOCAL_NAME = "local"

        private fun join(base: String, path: String): String =
            base.trimEnd('/') + "/" + path.trimStart('/')

        private fun forHost(host: String, port: Int): ApiEnvironment =
            ApiEnvironment(LOCAL_NAME, "http://$host:$port/")

        private fun propertyHost(): String =
            System.getProperty(PROPERTY_HOST)?.takeIf { it.isNotBlank() } ?: DEFAULT_HOST

        private fun propertyPort(): Int = System.getProperty(PROPERTY_PORT)?.toIntOrNull() ?: DEFAULT_PORT

        /** The environment from the system properties, else loopback. */
        @JvmStatic
        fun getInstance(): ApiEnvironment = forHost(propertyHost(), propertyPort())

        /** The environment set in the app's default preferences, else [getInstance]. */
        @JvmStatic
        fun current(context: Context): ApiEnvironment {
            @Suppress("DEPRECATION")
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val host = prefs.getString(KEY_HOST, null)?.takeIf { it.isNotBlank() } ?: propertyHost()
            val port = prefs.getInt(KEY_PORT, -1).takeIf { it > 0 } ?: propertyPort()
            return forHost(host, port)
        }

        @JvmStatic
        fun get(context: Context): ApiEnvironment = current(context)
    }
}
