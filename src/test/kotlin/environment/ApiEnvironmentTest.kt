package environment

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

@RunWith(DeviceRunner::class)
class ApiEnvironmentTest {

    @After
    fun clearProperties() {
        System.clearProperty(ApiEnvironment.PROPERTY_HOST)
        System.clearProperty(ApiEnvironment.PROPERTY_PORT)
    }

    @Test
    fun requestIsRewrittenOntoTheConfiguredBackend() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        try {
            System.setProperty(ApiEnvironment.PROPERTY_HOST, server.hostName)
            System.setProperty(ApiEnvironment.PROPERTY_PORT, server.port.toString())
            val resolver = DefaultHttpUrlResolver()
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val env = resolver.getFactory()
                    chain.proceed(
                        chain.request().newBuilder()
                            .url(resolver.resolveUrl(env.baseUrl(), chain.request().url))
                            .build()
                    )
                }
                .build()

            client.newCall(Request.Builder().url("https://www.example.com/runners/7/stats?start=a%20b").build())
                .execute().use { assertEquals(200, it.code) }

            val recorded = server.takeRequest()
            assertEquals("/runners/7/stats?start=a%20b", recorded.path)
            assertEquals("${server.hostName}:${server.port}", recorded.getHeader("Host"))
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun withoutASettingTheBackendIsOnLoopback() {
        val env = ApiEnvironment.getInstance()
        assertEquals("http://127.0.0.1:8089/", env.baseUrl())
        assertEquals("127.0.0.1", env.baseUrl.toHttpUrl().host)
        assertEquals("http://127.0.0.1:8089/help", env.urlFor("/help"))
    }

    @Test
    fun storedHostAndPortWinOverTheSystemProperties() {
        System.setProperty(ApiEnvironment.PROPERTY_PORT, "9001")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(ApiEnvironment.KEY_HOST, "localhost")
            .putInt(ApiEnvironment.KEY_PORT, 8181)
            .commit()

        assertEquals("http://localhost:8181/", ApiEnvironment.current(context).baseUrl())
        assertEquals("http://127.0.0.1:9001/", ApiEnvironment.getInstance().baseUrl())
    }
}
