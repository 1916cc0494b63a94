/*
 * Runs one runner's session against BackendServer through OkHttp: failed and successful login,
 * profile, market, clock-in, offer, stage changes, delivery, and finally requests without a token.
 * Each test starts the server on a free port and stops it afterwards. The call helper sends the
 * token saved from login as the favorToken header, so every request after login is authenticated
 * until token is set back to null.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Drives a runner's session against the backend replacement over plain HTTP on loopback. */
class BackendServerTest {
    private val server = BackendServer()
    private val client = OkHttpClient()
    private lateinit var base: String
    private var token: String? = null

    @Before
    fun start() {
        // start(0) binds a free port and returns it, so base always points at the port this run
        // actually got.
        base = "http://127.0.0.1:${server.start(0)}/"
    }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, body: RequestBody? = null): Pair<Int, JsonObject?> {
        // OkHttp rejects a body on GET and requires one on POST, PUT and PATCH, so a call without
        // a body sends none for GET and DELETE and an empty JSON object for the other methods.
        val builder = Request.Builder().url(base + path).method(method, body ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody(JSON))
        token?.let { builder.header("favorToken", it) }
        client.newCall(builder.build()).execute().use { resp ->
            val text = resp.body!!.string()
            // Only bodies starting with "{" are parsed, so empty 204 replies and plain text give a
            // null second element.
            return resp.code to text.takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }
        }
    }

    private fun json(text: String) = text.toRequestBody(JSON)

    private fun stage(favorId: String, stage: String) =
        call("POST", "favors/$favorId", json("""{"lat":30.27,"lng":-97.74,"stage":"$stage"}"""))

    @Test
    fun runnerLogsInClocksInAcceptsAnOfferAndDeliversIt() {
        val wrong = call("POST", "login", FormBody.Builder().add("email", "runner@example.com").add("password", "nope").build())
        assertEquals(401, wrong.first)

        val login = call("POST", "login", FormBody.Builder().add("email", "runner@example.com").add("password", "secret12")
            .add("version", "7.1.0").add("device_platform", "android").add("product", "runner").add("forter_mobile_uid", "u1").build())
        assertEquals(200, login.first)
        val runnerId = login.second!!.get("id").asString
        token = login.second!!.get("favorToken").asString

        val runner = call("GET", "runners/$runnerId").second!!
        assertEquals(false, runner.getAsJsonObject("active").get("clocked_in").asBoolean)
        val market = call("GET", "bootstrap/runner?latitude=30.27&longitude=-97.74").second!!.getAsJsonObject("market")
        assertEquals(runner.get("market_id").asString, market.get("id").asString)

        val clockIn = call("POST", "runners/$runnerId/shifts", FormBody.Builder().add("lat", "30.27").add("lng", "-97.74")
            .add("description", "car").add("length", "2.0").add("neighborhood_id", "11").build())
        assertEquals(true, clockIn.second!!.getAsJsonObject("active").get("clocked_in").asBoolean)

        // Clocking in to Downtown offers its first open favor.
        val offered = call("GET", "favors?runner=true").second!!.getAsJsonArray("favors").single().asJsonObject
        assertEquals("pending", offered.get("assign_status").asString)
        val favorId = offered.get("id").asString
        val assignmentId = offered.getAsJsonObject("assignment").get("id").asString
        assertEquals(favorId, call("GET", "pre-accept/$favorId?lat=30.27&lng=-97.74").second!!.get("favor_id").asString)
        // The favor is only offered, not yet accepted, so moving its stage is refused with 403.
        assertEquals(403, stage(favorId, "1.5").first)

        assertEquals(204, call("POST", "assignments/$assignmentId/accept").first)
        // Declining an offer that was already accepted gives 409.
        assertEquals(409, call("POST", "assignments/$assignmentId/decline").first)
        val status = call("GET", "runners/$runnerId/status").second!!
        // Acceptance puts the favor at stage 1.0, and the runner's status lists it there.
        assertEquals(1.0f, status.getAsJsonArray("favors").single().asJsonObject.get("stage").asFloat)

        for (next in listOf("1.5", "2.0", "2.5")) assertEquals(next.toFloat(), stage(favorId, next).second!!.getAsJsonObject("favor").get("stage").asFloat)
        // Stages only rise, so going back from 2.5 to 1.5 is refused with 422.
        assertEquals(422, stage(favorId, "1.5").first)
        // The stats window spans the delivery, so comparing before and after isolates the one
        // favor finished at stage 3.0.
        val before = call("GET", "runners/$runnerId/stats?start=2026-01-01T00:00:00Z&end=2100-01-01T00:00:00Z").second!!
        assertEquals(200, stage(favorId, "3.0").first)
        val after = call("GET", "runners/$runnerId/stats?start=2026-01-01T00:00:00Z&end=2100-01-01T00:00:00Z").second!!
        assertEquals(before.getAsJsonObject("stats").get("favor_count").asInt + 1, after.getAsJsonObject("stats").get("favor_count").asInt)

        // The finished favor leaves the runner's list and the next open favor is offered.
        val favors = call("GET", "favors?runner=true").second!!.getAsJsonArray("favors").map { it.asJsonObject.get("id").asString }
        assertTrue(favorId !in favors)
        assertEquals(1, favors.size)

        token = null
        // Once the token is cleared, both a runner route and the favor list answer 401.
        assertEquals(401, call("GET", "runners/$runnerId").first)
        assertEquals(401, call("GET", "favors?runner=true").first)
    }

    companion object {
        private val JSON = "application/json".toMediaType()
    }
}
