package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver
import com.squareup.moshi.Moshi
import environment.ApiEnvironment
import com.nortavo.neighborfavor.runner.network.DurationTypeAdapter
import com.nortavo.neighborfavor.runner.network.InstantTypeAdapter
import java.time.Duration
import java.time.Instant
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit
import timeout.TimeoutOverrideInterceptor

/**
 * The app's network: Retrofit from ApiModule.createRetrofit (Gson bridged to Moshi by the interop, as AppModule
 * does), each service wrapped by RetrofitServiceProxy, sent
 * to a started backend replacement through ApiEnvironment's setting, with the favorToken header that
 * GatewayInterceptor adds. Logs the given runner in.
 */
class AppClient(
    email: String = "runner@example.com",
    password: String = "secret12",
    networkInterceptors: List<Interceptor> = emptyList(),
) {
    val state = BackendState.load()
    val server = BackendServer(state)
    private val raw = OkHttpClient()
    val runnerId: String
    var token: String?

    init {
        val port = server.start(0)
        System.setProperty(ApiEnvironment.PROPERTY_HOST, "127.0.0.1")
        System.setProperty(ApiEnvironment.PROPERTY_PORT, port.toString())
        val form = FormBody.Builder().add("email", email).add("password", password)
        state.runners.values.firstOrNull { it.email == email && it.seed.bool("mfa") }?.let { mfa ->
            send("POST", "auth/sendMfaCode", FormBody.Builder().add("email", email).build())
            form.add("mfa_code", mfa.pendingMfaCode!!)
        }
        val login = send("POST", "login", form.build())!!
        runnerId = login.get("id").asString
        token = login.get("favorToken").asString
    }

    private val resolver = DefaultHttpUrlResolver()
    private val client = OkHttpClient.Builder()
        .addInterceptor(TimeoutOverrideInterceptor())
        .addInterceptor { chain ->
            val builder = chain.request().newBuilder()
                .url(resolver.resolveUrl(resolver.getFactory().baseUrl(), chain.request().url))
            token?.let { builder.addHeader("favorToken", it) }
            chain.proceed(builder.build())
        }
        .apply { networkInterceptors.forEach { addNetworkInterceptor(it) } }
        .build()
    private val interop = com.slack.moshi.interop.gson.n_2.a(Moshi.Builder().build(), GsonBuilder()
        .registerTypeAdapter(Instant::class.java, InstantTypeAdapter())
        .registerTypeAdapter(Duration::class.java, DurationTypeAdapter())
        .disableHtmlEscaping().create())
    val retrofit: Retrofit = ApiModule().run { createRetrofit(client, createGsonConverterFactory(interop.b()), interop.a()) }

    inline fun <reified T : Any> service(): T = RetrofitServiceProxy.createService(T::class.java, retrofit.create(T::class.java))

    val runner: Runner get() = state.runners.getValue(runnerId)

    /** A plain call to the backend, to arrange what a test starts from. */
    fun send(method: String, path: String, body: RequestBody? = null): JsonObject? {
        val builder = Request.Builder().url(server.baseUrl + path)
            .method(method, body ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody(JSON))
        token?.let { builder.header("favorToken", it) }
        raw.newCall(builder.build()).execute().use { resp ->
            check(resp.isSuccessful) { "$method $path: ${resp.code}" }
            val text = resp.body!!.string()
            return text.takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }
        }
    }

    /** Clocks in to Downtown and accepts the offer of favor [favorId], declining the ones before it. */
    fun accept(favorId: String) {
        send("POST", "runners/$runnerId/shifts", FormBody.Builder().add("lat", "30.27").add("lng", "-97.74")
            .add("description", "car").add("length", "2.0").add("neighborhood_id", "11").build())
        while (true) {
            val offered = send("GET", "favors?runner=true")!!.getAsJsonArray("favors").map { it.asJsonObject }
                .first { it.get("assign_status").asString == "pending" }
            val assignment = offered.getAsJsonObject("assignment").get("id").asString
            if (offered.get("id").asString == favorId) { send("POST", "assignments/$assignment/accept"); return }
            send("POST", "assignments/$assignment/decline")
        }
    }

    /** Takes an accepted favor through its stages to delivered. */
    fun deliver(favorId: String) {
        for (stage in listOf("1.5", "2.0", "2.5", "3.0"))
            send("POST", "favors/$favorId", """{"lat":30.27,"lng":-97.74,"stage":"$stage"}""".toRequestBody(JSON))
    }

    fun close() {
        server.stop()
        System.clearProperty(ApiEnvironment.PROPERTY_HOST)
        System.clearProperty(ApiEnvironment.PROPERTY_PORT)
    }

    companion object {
        val JSON = "application/json".toMediaType()
    }
}
