// Stand-in for the app's REST backend (the runner API): the in-memory state it works on, loaded from
// stubs/backend/seed.json. Not part of the app; only tests and local runs talk to it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.UUID

class Runner(val seed: JsonObject) {
    val id: String = seed.str("id")!!
    val email: String = seed.str("email")!!
    val password: String = seed.str("password")!!
    var forename: String? = seed.str("forename")
    var surname: String? = seed.str("surname")
    var phone: String? = seed.str("phone")
    var phoneVerified: Boolean = seed.bool("phone_verified")
    var pendingPhoneCode: String? = null
    var pendingMfaCode: String? = null
    val verified: Boolean = seed.bool("verified")
    var isApplicant: Boolean = seed.bool("is_applicant")
    val legalFirstName: String = seed.str("legal_first_name") ?: ""
    val legalLastName: String = seed.str("legal_last_name") ?: ""
    var marketId: String? = seed.str("market_id")
    val referralCode: String? = seed.str("referral_code")
    val referralUrl: String? = seed.str("referral_url")
    var image: String? = seed.str("image")
    var assignAlcohol: Boolean = seed.bool("assign_alcohol")
    var assignDoubles: Boolean = seed.bool("assign_doubles")
    var needsDocsSigned: Boolean = seed.bool("needs_docs_signed")
    val isDeactivated: Boolean = seed.bool("is_deactivated")
    var hasValidCard: Boolean = seed.bool("has_valid_marqeta_card")
    var cardLastFour: String? = null
    var balanceCents: Long = seed.get("balance_cents")?.asLong ?: 0L
    var acceptedTos: Boolean = false
    val bankAccounts: MutableList<JsonObject> = seed.arr("bank_accounts").map { it.asJsonObject }.toMutableList()
    val payoutAccounts: MutableList<JsonObject> = seed.arr("payout_accounts").map { it.asJsonObject }.toMutableList()
    var pendingPayoutCode: String? = null
    val transfers: MutableList<JsonObject> = mutableListOf()
    val credentials: MutableMap<String, String> =
        seed.getAsJsonObject("credentials")?.entrySet()?.associate { it.key to it.value.asString }?.toMutableMap() ?: mutableMapOf()
    val elite: Boolean = seed.bool("elite")
    var lat: Double? = null
    var lng: Double? = null
    var shift: Shift? = null
    val shifts: MutableList<Shift> = mutableListOf()
    var pauseEnd: Instant? = null
    val templates: MutableList<JsonObject> = mutableListOf()
    val seenFtue: MutableSet<String> = mutableSetOf()
    var betaOptedIn: Boolean = false
    var betaUpdated: Instant? = null
    val insulatedBags: Int = seed.get("insulated_bags")?.asInt ?: 0
    val education: String = seed.str("education") ?: "not_started"
    /** When this runner dropped a favor they had accepted. */
    val dropped: MutableList<Instant> = mutableListOf()
    val shiftRatings: MutableList<JsonObject> = mutableListOf()
    val devices: MutableList<JsonObject> = mutableListOf()
    var lastScheduleUpdate: Instant = Instant.now()
    var pendingSwitch: Int? = null
    var switchDueBy: Instant? = null
    val declinedSwitches: MutableSet<Int> = mutableSetOf()
    /** Card swipes (runner card transactions) the runner reported as not theirs. */
    val disputedSwipes: MutableSet<String> = mutableSetOf()

    val clockedIn get() = shift != null
}

class Shift(
    val id: String,
    val neighborhoodId: Int,
    val vehicle: String?,
    val start: Instant,
    val lengthHours: Float?,
) {
    var end: Instant? = null
}

class Assignment(
    val id: String,
    val favorId: String,
    val runnerId: String,
    val createdAt: Instant,
    val acceptBy: Instant,
    val total: Duration,
    /** The trip offered, when [favorId] is one of a trip's: the offer then stands for all the trip's favors. */
    val tripId: String? = null,
) {
    var acknowledgedAt: Instant? = null
    var acceptedAt: Instant? = null
    var declinedAt: Instant? = null
    /** How the runner declined: "explicit" (the decline button) or "implicit" (the offer ran out on the phone). */
    var declineType: String? = null
    val pending get() = acceptedAt == null && declinedAt == null
}

class Favor(val seed: JsonObject) {
    val id: String = seed.str("id")!!
    val neighborhoodId: Int = seed.get("neighborhood_id").asInt
    val createdAt: Instant = Instant.now()
    var stage: Float = 0f
    var runnerId: String? = null
    var acceptedAt: Instant? = null
    var completedAt: Instant? = null
    var assignment: Assignment? = null
    val declinedBy: MutableSet<String> = mutableSetOf()
    val items: MutableList<JsonObject> = seed.arr("items").map { item ->
        item.asJsonObject.deepCopy().also { it.addProperty("pick_status", "pending") }
    }.toMutableList()
    val shopped: MutableList<JsonObject> = mutableListOf()
    val receipts: MutableList<JsonObject> = mutableListOf()
    /** The delivery photos the runner sent, by their addresses among the images. */
    val deliveryPhotos: MutableList<String> = mutableListOf()
    /** Where the phone was (latitude, longitude) when the last delivery photo was sent, if it had a fix. */
    var deliveryPhotoAt: Pair<Double, Double>? = null
    val requirementsMet: MutableSet<String> = mutableSetOf()
    var auditBypassed = false
    var reviewed = false
    var returnReason: String? = null
    /** The trip (batch) the favor is delivered in with the runner's other favors of that trip, if any. */
    var tripId: String? = seed.str("trip_id")
    /** Why the runner finished the delivery away from the address (reason id, comment), sent with the move to the door. */
    var locationIssue: JsonObject? = null
    var returnComments: String? = null
    /** Where the runner's phone said it entered the favor's geofence (latitude, longitude), sent to its callback. */
    var geofenceArrival: Pair<Double?, Double?>? = null
    /** The body of the runner's cancellation (reason, comments), once they dropped it. */
    var cancellation: JsonObject? = null

    val isAlcohol get() = seed.bool("is_alcohol")
    val runnerPriceCents get() = seed.get("runner_price_cents")?.asLong ?: 0L
    val tipCents get() = seed.get("tip_cents")?.asLong ?: 0L
    val finished get() = stage >= 3f
}

/** The whole server state; every method is called with the state's lock held. */
class BackendState(seedText: String) {
    val seed: JsonObject = JsonParser.parseString(seedText).asJsonObject
    val runners: Map<String, Runner> = seed.arr("runners").map { Runner(it.asJsonObject) }.associateBy { it.id }
    val markets: List<JsonObject> = seed.arr("markets").map { it.asJsonObject }
    val neighborhoods: List<JsonObject> = seed.arr("neighborhoods").map { it.asJsonObject }
    val customers: Map<String, JsonObject> = seed.arr("customers").associate { it.asJsonObject.str("id")!! to it.asJsonObject }
    val catalog: List<JsonObject> = seed.arr("catalog").map { it.asJsonObject }
    val favors: LinkedHashMap<String, Favor> = LinkedHashMap(seed.arr("favors").associate { it.asJsonObject.str("id")!! to Favor(it.asJsonObject) })
    val assignments: MutableMap<String, Assignment> = mutableMapOf()
    val tokens: MutableMap<String, String> = mutableMapOf()
    val jwts: MutableMap<String, String> = mutableMapOf()
    val pushRegistrations: MutableList<JsonObject> = mutableListOf()
    /** Tokens the payment provider stand-in issued (v1/tokens), by id: the card or bank account each stands for. */
    val providerTokens: MutableMap<String, JsonObject> = mutableMapOf()
    /** The pictures the app uploaded (profile photo, receipt images, delivery photos), by the address given to each. */
    val images: MutableMap<String, ByteArray> = mutableMapOf()
    var idCounter = 1000

    fun nextId(prefix: String) = "$prefix${++idCounter}"

    /**
     * A runner with `mfa` in the seed needs the code last sent by auth/sendMfaCode: without a code the answer is
     * 401 with the warning `login-mfa-required`, with a wrong one `invalid-login-code` (ids the app's login reads).
     */
    fun login(email: String?, password: String?, mfaCode: String?): Pair<Runner, String>? {
        val runner = runners.values.firstOrNull { it.email.equals(email, ignoreCase = true) } ?: return null
        if (runner.password != password) return null
        if (runner.seed.bool("mfa")) {
            if (mfaCode.isNullOrEmpty()) throw HttpError(401, "Login code required", mfaWarning("login-mfa-required"))
            if (runner.pendingMfaCode == null || runner.pendingMfaCode != mfaCode) {
                throw HttpError(401, "Wrong login code", mfaWarning("invalid-login-code"))
            }
            runner.pendingMfaCode = null
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = runner.id
        return runner to token
    }

    /** A wrong password or unknown e-mail: 401 with the login-failed warning, whose announcement offers to try again or to reset the password. */
    fun loginFailed(): HttpError {
        val message = "Wrong email or password"
        return HttpError(401, message, vndError(401, message) + ("warnings" to listOf(mapOf(
            "id" to "login-failed", "blocking" to false,
            "announcement" to mapOf("title" to "Log in failed", "description" to "The e-mail or password is not right.",
                "actions" to listOf(mapOf("title" to "Try again", "type" to "primary"), mapOf("title" to "Reset password", "type" to "secondary")))))))
    }

    private fun mfaWarning(id: String) = mapOf("message" to id, "warnings" to listOf(mapOf("id" to id, "blocking" to false)))

    fun runnerFor(token: String?): Runner? = token?.let { tokens[it] }?.let { runners[it] }

    fun neighborhood(id: Int): JsonObject? = neighborhoods.firstOrNull { it.get("id").asInt == id }

    fun market(id: String?): JsonObject? = markets.firstOrNull { it.str("id") == id }

    fun nearestMarket(lat: Double, lng: Double): JsonObject =
        markets.minByOrNull { sq(it.get("lat").asDouble - lat) + sq(it.get("lng").asDouble - lng) }!!

    /** Open favors are those no runner holds and that no pending offer is out for. */
    fun openFavors(neighborhoodId: Int) = favors.values.filter {
        it.neighborhoodId == neighborhoodId && it.runnerId == null && it.stage < 3f && it.assignment?.pending != true
    }

    /** Lapsed offers go back to the pool, counted as declined by that runner. */
    fun expireOffers(now: Instant = Instant.now()) {
        assignments.values.filter { it.pending && now.isAfter(it.acceptBy) }.forEach {
            it.declinedAt = it.acceptBy
            offeredFavors(it).forEach { f -> f.declinedBy.add(it.runnerId) }
        }
    }

    /**
     * Offers the runner the next open favor of their neighbourhood, unless one is already out; a favor of a trip
     * is offered with its whole trip, once all of the trip's favors are open.
     */
    fun offerNext(runner: Runner): Assignment? {
        val shift = runner.shift ?: return null
        if (runner.pauseEnd?.isAfter(Instant.now()) == true) return null
        expireOffers()
        assignments.values.firstOrNull { it.runnerId == runner.id && it.pending }?.let { return it }
        val open = openFavors(shift.neighborhoodId)
        val favor = open.firstOrNull { f ->
            tripOf(f).ifEmpty { listOf(f) }.all { it in open && runner.id !in it.declinedBy && (!it.isAlcohol || runner.assignAlcohol) }
        } ?: return null
        val now = Instant.now()
        val total = Duration.ofSeconds(seed.get("offer_seconds")?.asLong ?: 60L)
        val assignment = Assignment(nextId("as"), favor.id, runner.id, now, now.plus(total), total, favor.tripId)
        assignments[assignment.id] = assignment
        tripOf(favor).ifEmpty { listOf(favor) }.forEach { it.assignment = assignment }
        return assignment
    }

    /** The favors an offer stands for: the favor, or its trip's favors. */
    fun offeredFavors(offer: Assignment): List<Favor> = favors.values.filter { it.assignment === offer }

    /**
     * Proposes a move to another neighbourhood of the market when the runner's own has nothing open
     * and they hold and are offered nothing; a proposal lapses after two minutes.
     */
    fun proposeSwitch(runner: Runner) {
        val shift = runner.shift ?: run { runner.pendingSwitch = null; return }
        if (runner.switchDueBy?.isBefore(Instant.now()) == true) {
            runner.pendingSwitch?.let { runner.declinedSwitches += it }
            runner.pendingSwitch = null; runner.switchDueBy = null
        }
        if (runner.pendingSwitch != null || favorsOf(runner).isNotEmpty() || openFavors(shift.neighborhoodId).isNotEmpty()) return
        val candidate = neighborhoods.filter {
            it.str("market_id") == runner.marketId && it.get("id").asInt != shift.neighborhoodId && it.get("id").asInt !in runner.declinedSwitches
        }.maxByOrNull { openFavors(it.get("id").asInt).size }?.takeIf { openFavors(it.get("id").asInt).isNotEmpty() } ?: return
        runner.pendingSwitch = candidate.get("id").asInt
        runner.switchDueBy = Instant.now().plusSeconds(120)
    }

    /** Favors the runner sees: the ones they hold that are not finished, and the one offered. */
    fun favorsOf(runner: Runner): List<Favor> {
        expireOffers()
        return favors.values.filter {
            (it.runnerId == runner.id && !it.finished) ||
                (it.runnerId == null && it.assignment?.let { a -> a.pending && a.runnerId == runner.id } == true)
        }
    }

    /** The favors of [favor]'s trip, in the order they are delivered (empty when it is in none). */
    fun tripOf(favor: Favor): List<Favor> = favor.tripId?.let { trip -> favors.values.filter { it.tripId == trip } }.orEmpty()

    fun canSee(runner: Runner, favor: Favor) =
        favor.runnerId == runner.id || favor.assignment?.runnerId == runner.id

    /** Completed favors of the runner in [from, to). */
    fun completed(runner: Runner, from: Instant = Instant.EPOCH, to: Instant = Instant.MAX) =
        favors.values.filter { it.runnerId == runner.id && it.stage == 3f && it.completedAt?.let { t -> !t.isBefore(from) && t.isBefore(to) } == true }

    companion object {
        fun load(file: File = defaultSeedFile()) = BackendState(file.readText())

        /** seed.json beside this file; `backend.seed` names another one. */
        fun defaultSeedFile(): File = File(System.getProperty("backend.seed") ?: "stubs/backend/seed.json")

        private fun sq(d: Double) = d * d
    }
}

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
