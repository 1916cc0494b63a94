// Stand-in for the app's REST backend (the runner API the Retrofit services call): an HTTP server on
// loopback built on the JDK's HttpServer, holding its state in memory (BackendState) from
// stubs/backend/seed.json. Not part of the app; tests and local runs point ApiEnvironment at it.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An error answer; [body] replaces the plain [vndError] body where the answer carries more (warnings). */
class HttpError(val code: Int, message: String, val body: Any? = null) : RuntimeException(message)

/** An error in the shape the app reads (its ErrorResponse): a reference and the message. */
fun vndError(code: Int, message: String?) = mapOf("logref" to code.toString(), "message" to message)

class Call(
    val method: String,
    val path: List<String>,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String,
) {
    lateinit var runner: Runner

    val form: Map<String, String> by lazy {
        if (contentType.startsWith("application/x-www-form-urlencoded")) parseQuery(String(body)) else multipartFields()
    }

    val json: JsonObject by lazy {
        val text = String(body).trim()
        if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
    }

    /** Names of the parts of a multipart body (one entry a part, file parts included). */
    val parts: List<Pair<String, String>> by lazy {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return@lazy emptyList()
        String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
    }

    private fun multipartFields() = parts.toMap()

    fun p(name: String) = params.getValue(name)
    fun field(name: String): String? = form[name] ?: json.str(name) ?: query[name]
    fun double(name: String): Double? = field(name)?.toDoubleOrNull()
}

private class Route(val method: String, pattern: String, val open: Boolean, val handler: (Call) -> Any?) {
    val segments = pattern.trim('/').split('/')

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((seg, part) in segments.zip(path)) {
            if (seg.startsWith("{")) params[seg.trim('{', '}')] = part else if (seg != part) return null
        }
        return params
    }
}

class BackendServer(private val state: BackendState = BackendState.load()) {
    private var server: HttpServer? = null
    private val gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableListOf<Route>()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.executor = Executors.newFixedThreadPool(4)
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.let { s ->
            s.stop(0)
            (s.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        }
        server = null
    }

    /** The ID-verification modal's state, in its "name" field as the app reads it: started, under review, else required. */
    private fun personaStatus(credential: String?) = when (credential) {
        "STARTED" -> "started"
        "REVIEW_IN_PROCESS" -> "under_review"
        else -> "required"
    }

    private fun route(method: String, pattern: String, open: Boolean = false, handler: (Call) -> Any?) {
        routes += Route(method, pattern, open, handler)
    }

    private fun handle(ex: HttpExchange) {
        val (code, out) = try {
            val raw = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val method = ex.requestMethod.uppercase()
            val query = parseQuery(ex.requestURI.rawQuery ?: "")
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val found = routes.firstNotNullOfOrNull { r -> r.match(method, raw)?.let { r to it } }
                ?: throw HttpError(404, "No route for $method /${raw.joinToString("/")}")
            val call = Call(method, raw, found.second, query, headers, ex.requestBody.readBytes(), headers["content-type"] ?: "")
            synchronized(state) {
                if (!found.first.open) call.runner = authenticate(headers)
                200 to found.first.handler(call)
            }
        } catch (e: HttpError) {
            e.code to (e.body ?: vndError(e.code, e.message))
        } catch (e: Exception) {
            400 to vndError(400, e.message ?: e.toString())
        }
        val bytes = if (out == null || out == Unit) ByteArray(0) else out as? ByteArray ?: (out as? String ?: gson.toJson(out)).toByteArray()
        val status = if (bytes.isEmpty() && code == 200) 204 else code
        ex.responseHeaders.add("Content-Type", if (out is ByteArray) "image/png" else if (out is String) "text/plain" else "application/json")
        ex.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
        if (status != 204) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    /**
     * The app sends the token as `favorToken`, as `Authorization: Legacy <token>` (ApiV6Interceptor), or, for
     * images it loads itself (an order's QR code), as `Authorization: favorToken:<token>`.
     */
    private fun authenticate(headers: Map<String, String>): Runner {
        val token = headers["favortoken"]
            ?: headers["authorization"]?.substringAfter(' ')?.takeIf { headers["authorization"]!!.startsWith("Legacy ") }
            ?: headers["authorization"]?.removePrefix("favorToken:")?.takeIf { headers["authorization"]!!.startsWith("favorToken:") }
        val jwtRunner = headers["authorization"]?.removePrefix("Bearer ")?.let { state.jwts[it] }
        return state.runnerFor(token) ?: jwtRunner?.let { state.runners[it] } ?: throw HttpError(401, "Missing or unknown token")
    }

    private fun self(call: Call, param: String): Runner {
        if (call.p(param) != call.runner.id) throw HttpError(403, "Not this runner")
        return call.runner
    }

    private fun favorOf(call: Call, id: String): Favor {
        val favor = state.favors[id] ?: throw HttpError(404, "No favor $id")
        if (!state.canSee(call.runner, favor)) throw HttpError(403, "Favor $id is not this runner's")
        return favor
    }

    // ---------------------------------------------------------------- JSON the app's models read

    private fun now() = Instant.now()
    private fun money(cents: Long) = String.format(java.util.Locale.US, "%.2f", cents / 100.0)
    private fun amount(cents: Long) = mapOf("amount" to cents, "currency" to "USD", "display" to "$" + money(cents))

    /** User2, read by UserTypeAdapter (flat form, runner fields nested under "runner"). */
    private fun userJson(r: Runner) = mapOf(
        "id" to r.id, "email" to r.email, "phone" to r.phone, "forename" to r.forename, "surname" to r.surname,
        "notification" to null, "image" to r.image?.let { if ("://" in it) it else "http://127.0.0.1:$port/$it" }, "market_id" to r.marketId, "verified" to r.verified,
        "phone_verified" to r.phoneVerified, "is_applicant" to r.isApplicant,
        "active" to mapOf("clocked_in" to r.clockedIn),
        "flags" to flagsJson(r),
        "preferences" to mapOf("assign_doubles" to r.assignDoubles, "assign_alcohol" to r.assignAlcohol),
        "runner" to mapOf(
            "referral_url" to r.referralUrl, "referral_code" to r.referralCode,
            "legal_first_name" to r.legalFirstName, "legal_last_name" to r.legalLastName,
        ),
    )

    private fun flagsJson(r: Runner) = mapOf(
        "needs_docs_signed" to r.needsDocsSigned, "is_applicant" to r.isApplicant, "is_deactivated" to r.isDeactivated,
        "has_valid_bank_account" to r.bankAccounts.isNotEmpty(), "has_valid_marqeta_card" to r.hasValidCard,
    )

    private fun customerJson(id: String?) = state.customers[id]?.let {
        mapOf("id" to it.str("id"), "forename" to it.str("forename"), "surname" to it.str("surname"),
            "phone" to it.str("phone"), "image" to it.str("image"))
    } ?: mapOf("id" to (id ?: ""))

    private fun assignmentJson(a: Assignment) = mapOf(
        "id" to a.id, "version" to "v2", "favor_id" to a.favorId, "driver_id" to a.runnerId,
        "time_to_accept" to mapOf("total" to a.total.toString(), "yellow_countdown_offset" to a.total.dividedBy(4).toString()),
        "created_at" to a.createdAt.toString(), "acknowledged_at" to a.acknowledgedAt?.toString(),
        "accepted_at" to a.acceptedAt?.toString(), "declined_at" to a.declinedAt?.toString(),
        "accept_by" to a.acceptBy.toString(),
    )

    /** TripAssignmentDto: a trip's offer, known to the app by the trip's id. */
    private fun tripAssignmentJson(a: Assignment) = mapOf("trip_id" to a.tripId) +
        assignmentJson(a).filterKeys { it in listOf("time_to_accept", "created_at", "acknowledged_at", "accepted_at", "accept_by") }

    /**
     * The offer's card (AssignmentDetailsDto, TripDetailsDto less the id) for [favors], one favor or a trip's in
     * delivery order: the way leads from the runner (the location sent, else the last known) past each store to
     * each customer.
     */
    private fun offerJson(favors: List<Favor>, c: Call): Map<String, Any?> {
        val stores = favors.map { it.seed.getAsJsonObject("merchant") }.distinctBy { it.str("id") }
        val drops = favors.map { it.seed.getAsJsonObject("delivery_address") }
        val lat = c.query["lat"]?.toDouble() ?: c.runner.lat ?: stores.first().get("lat").asDouble
        val lng = c.query["lng"]?.toDouble() ?: c.runner.lng ?: stores.first().get("lng").asDouble
        val way = listOf(lat to lng) + stores.map { it.get("lat").asDouble to it.get("lng").asDouble } +
            drops.map { it.str("lat")!!.toDouble() to it.str("lng")!!.toDouble() }
        val km = way.zipWithNext { a, b -> distanceKm(a.first, a.second, b.first, b.second) }.sum()
        return mapOf(
            "title" to favors.joinToString(" + ") { it.seed.str("title")!! },
            "flags" to if (favors.any { it.isAlcohol }) listOf(mapOf("title" to "Alcohol: ID check", "image_url" to "http://127.0.0.1/img/alcohol.png")) else emptyList(),
            "pills" to listOf(mapOf("id" to "pay", "title" to "$" + money(favors.sumOf { it.runnerPriceCents + it.tipCents }), "image_url" to "http://127.0.0.1/img/pay.png")),
            "details" to listOf(
                mapOf("attribute" to "Pickup", "value" to stores.joinToString(", ") { it.str("name")!! }, "emphasis" to true, "subtitle" to stores.joinToString("; ") { it.str("address")!! }, "orientation" to "horizontal", "image_url" to null),
                mapOf("attribute" to "Distance", "value" to String.format(java.util.Locale.US, "%.1f km", km), "emphasis" to false, "subtitle" to null, "orientation" to "horizontal", "image_url" to null),
                mapOf("attribute" to "Items", "value" to favors.sumOf { f -> f.items.sumOf { it.get("quantity").asInt } }.toString(), "emphasis" to false, "subtitle" to null, "orientation" to "horizontal", "image_url" to null),
            ),
            "map" to mapOf("routes" to null, "waypoints" to listOf(
                mapOf("type" to "runner", "location" to listOf(lat, lng), "label" to null, "ordinal" to 0, "img_url" to null),
            ) + stores.mapIndexed { i, m ->
                mapOf("type" to "merchant", "location" to listOf(m.get("lat").asDouble, m.get("lng").asDouble), "label" to m.str("name"), "ordinal" to 1 + i, "img_url" to "http://127.0.0.1/img/merchant.png")
            } + drops.mapIndexed { i, a ->
                mapOf("type" to "customer", "location" to listOf(a.str("lat")!!.toDouble(), a.str("lng")!!.toDouble()), "label" to a.str("street"), "ordinal" to 1 + stores.size + i, "img_url" to "http://127.0.0.1/img/customer.png")
            }),
        )
    }

    private fun orderItemJson(item: JsonObject) = mapOf(
        "id" to item.str("id"), "description" to item.str("description"), "menu_item_id" to item.str("upc"),
        "updated_price" to item.get("updated_price")?.takeUnless { it.isJsonNull }?.asLong,
        "displayed_price" to item.get("price_cents").asLong, "pick_status" to item.str("pick_status")?.let { if (it == "picked") "PICKED" else "UNKNOWN" },
        "pick_status_icon_url" to null, "status" to emptyList<Any>(), "quantity" to item.get("quantity").asInt,
        "options" to emptyList<Any>(), "instructions" to null, "size" to null,
    )

    private fun requirementsJson(f: Favor) = if (f.isAlcohol) listOf(
        mapOf("type" to "customer_age_verify", "is_met" to ("customer_age_verify" in f.requirementsMet || "age_only_verify" in f.requirementsMet)),
    ) else emptyList()

    /** FavorDto (Moshi, feature/favor/data). */
    private fun favorJson(f: Favor): Map<String, Any?> {
        val s = f.seed
        val merchant = s.getAsJsonObject("merchant")
        val address = s.getAsJsonObject("delivery_address")
        val assignStatus = when {
            f.runnerId != null -> "accepted"
            f.assignment?.pending == true -> "pending"
            else -> null
        }
        val itemsCents = f.items.sumOf { (it.get("updated_price")?.takeUnless { p -> p.isJsonNull } ?: it.get("price_cents")).asLong * it.get("quantity").asLong }
        return linkedMapOf(
            "is_alcohol" to f.isAlcohol, "is_efs" to false, "show_item_checklist" to (s.str("type") == "shop"),
            "skip_verify_items_step" to false, "stage" to f.stage,
            "accepted_at" to f.acceptedAt?.toEpochMilli(),
            "last_assigned_at" to (f.assignment?.createdAt ?: f.createdAt).toEpochMilli(),
            "created_at" to f.createdAt.toEpochMilli(), "cached_at" to null, "id" to f.id,
            "assign_status" to assignStatus, "title" to s.str("title"),
            // A shop order is a consumer ("normal") favor to the app, which knows only normal and fleet favors.
            "type" to (if (s.str("type") == "shop") "normal" else s.str("type")), "notes" to s.str("notes"),
            "cancellation_reasons" to state.seed.getAsJsonObject("cancellation")?.deepCopy()?.apply {
                addProperty("can_cancel", f.runnerId != null && !f.finished)
                add("reasons", JsonArray().also { list ->
                    state.seed.arr("cancellation_reasons").forEach { r ->
                        val o = r.asJsonObject
                        list.add(JsonObject().apply { addProperty("id", o.get("id").asString); addProperty("reason", o.str("title")); addProperty("subtitle", o.str("subtitle")) })
                    }
                })
            },
            "identity_verification_id" to if (f.isAlcohol) "iv${f.id}" else null,
            "favor_type_details" to s.get("favor_type_details")?.takeUnless { it.isJsonNull },
            "delivery_address" to mapOf(
                "street" to address.str("street"), "apartment" to address.str("apartment"), "city" to address.str("city"),
                "state_code" to address.str("state_code"), "zipcode" to address.str("zipcode"),
                "lat" to address.str("lat"), "lng" to address.str("lng"),
                "formatted_address" to "${address.str("street")}, ${address.str("city")}, ${address.str("state_code")} ${address.str("zipcode")}",
                "preferred_delivery_location" to address.str("preferred_delivery_location"),
                "customer_id" to s.str("customer_id"), "is_accessible" to true,
            ),
            "assignment" to f.assignment?.let { assignmentJson(it) },
            "customer_contact_preference" to s.get("customer_contact_preference")?.takeUnless { it.isJsonNull },
            "definitions" to mapOf("warnings" to emptyList<Any>()),
            "dynamic_pay" to null, "details" to emptyList<Any>(), "geofences" to emptyList<Any>(), "properties" to emptyList<Any>(),
            "order_items" to f.items.map { orderItemJson(it) },
            "requirements" to requirementsJson(f),
            "runner_receipts" to f.receipts,
            "warnings" to (s.get("warnings")?.takeUnless { it.isJsonNull } ?: emptyList<Any>()), "location_issue_reasons" to state.seed.get("location_issue_reasons"),
            "merchant" to mapOf(
                "id" to merchant.str("id"), "name" to merchant.str("name"), "display_icon_url" to null,
                "address" to merchant.str("address"), "city" to address.str("city"), "state" to address.str("state_code"),
                "zipcode" to address.str("zipcode"), "lat" to merchant.get("lat").asString, "lng" to merchant.get("lng").asString,
                "phone" to (merchant.str("phone") ?: ""), "notes" to null, "merchant_hours" to null,
            ),
            "receipt" to mapOf(
                "price" to money(itemsCents), "tip" to money(f.tipCents),
                "delivery_charge" to money(s.get("delivery_charge_cents").asLong),
                "total" to money(itemsCents + f.tipCents + s.get("delivery_charge_cents").asLong),
                "runner_price" to money(f.runnerPriceCents + f.tipCents),
            ),
            "returnable" to mapOf("is_returnable" to (f.stage >= 2f && f.stage < 3f),
                "reasons" to state.seed.arr("return_reasons")),
            "take_delivery_photo" to null, "verify_delivery_photo" to null, "shopping_notes" to null,
            "customer" to customerJson(s.str("customer_id")),
            "trip_id" to f.tripId, "trip_ordinal" to state.tripOf(f).indexOf(f).coerceAtLeast(0),
            "trip_favor_summaries" to state.tripOf(f).takeIf { it.isNotEmpty() }?.mapIndexed { i, t -> tripSummaryJson(t, i) },
            "is_shopping" to (s.str("type") == "shop" && f.stage >= 1.5f && f.stage < 2f),
        )
    }

    /** TripFavorSummary: one favor of a trip as the trip's other favors show it. */
    private fun tripSummaryJson(f: Favor, ordinal: Int) = state.customers[f.seed.str("customer_id")].let { cu ->
        mapOf("id" to f.id, "trip_id" to f.tripId, "trip_ordinal" to ordinal, "title" to f.seed.str("title"),
            "customer_display_name" to "${cu?.str("forename")} ${cu?.str("surname")?.take(1)}.",
            "item_count" to f.items.sumOf { it.get("quantity").asInt }, "removed" to false, "stage" to f.stage)
    }

    private fun ring(bounds: JsonArray): List<List<Double>> =
        bounds.map { p -> p.asJsonArray.map { it.asDouble } }.let { it + listOf(it.first()) }

    private fun geometry(o: JsonObject) = mapOf("type" to "Polygon", "coordinates" to listOf(ring(o.arr("bounds"))))

    private fun colors(fill: String) = mapOf(
        "fill_color" to fill, "fill_opacity" to 0.3f, "border_color" to fill, "border_opacity" to 0.9f,
        "border_thickness" to 2, "shadow_color" to "#000000", "text_color" to "#FFFFFF", "icon_color" to "#FFFFFF",
    )

    /** MarketDto (property names are the JSON keys). */
    private fun marketJson(m: JsonObject): Map<String, Any?> {
        val hours = m.arr("open_hours").map { h -> mapOf("start_at" to h.asJsonArray[0].asString, "end_at" to h.asJsonArray[1].asString) }
        val nowHour = java.time.LocalTime.now().toString().substring(0, 5)
        val open = hours.any { nowHour >= it["start_at"]!! && nowHour < it["end_at"]!! }
        return mapOf(
            "id" to m.str("id"), "is_open" to open, "name" to m.str("name"), "announcements" to m.arr("announcements"),
            "open_hours" to (0..6).associate { "_$it" to hours },
            "coordinates" to mapOf("longitude" to m.get("lng").asDouble, "latitude" to m.get("lat").asDouble),
            "vehicles" to m.arr("vehicles").map { transportMode(it.asString) },
            "styling" to mapOf("market_poly" to mapOf("light_mode" to colors("#3B82F6"), "dark_mode" to colors("#1E3A8A"))),
        )
    }

    /** TransportMode ids as the app numbers them (car 1, bike 2, motorcycle 3, truck 4). */
    private fun transportMode(name: String) = mapOf(
        "id" to (listOf("car", "bike", "motorcycle", "truck").indexOf(name) + 1).toString(),
        "name" to name.replaceFirstChar { it.uppercase() }, "transport_mode" to name,
    )

    private fun neighborhoodJson(n: JsonObject, withGeometry: Boolean) = mapOf(
        "id" to n.get("id").asInt, "type" to "Feature", "geometry" to if (withGeometry) geometry(n) else null,
        "properties" to mapOf(
            "id" to n.get("id").asInt, "market_id" to n.str("market_id"), "name" to n.str("name"),
            "vehicles" to n.arr("vehicles").map { transportMode(it.asString)["id"] }, "is_military" to n.bool("is_military"),
            "center_coordinate" to mapOf("longitude" to n.get("lng").asDouble, "latitude" to n.get("lat").asDouble),
        ),
    )

    /** Health follows the favors waiting for a runner in the neighbourhood. */
    private fun healthJson(n: JsonObject): Map<String, Any?> {
        val pending = state.openFavors(n.get("id").asInt).size
        val fill = when { pending >= 2 -> "#DC2626"; pending == 1 -> "#F59E0B"; else -> "#10B981" }
        val promo = promosActive(now(), now()).firstOrNull { it.get("neighborhood_id").asInt == n.get("id").asInt }
        return mapOf(
            "id" to n.get("id").asInt, "metrics" to mapOf("pending_acceptance" to pending),
            "flag" to promo?.let {
                mapOf("id" to "neighborhood-bonus", "icon_url" to "", "details" to mapOf(
                    "reason" to it.str("description"), "title" to it.str("title"),
                    "start_time" to it.str("start_at"), "end_time" to it.str("end_at")))
            },
            "pill" to mapOf("title" to if (pending > 0) "$pending waiting" else null, "z-order" to pending.toFloat(),
                "light_mode" to colors(fill), "dark_mode" to colors(fill)),
            "poly" to mapOf("light_mode" to colors(fill), "dark_mode" to colors(fill)),
        )
    }

    private fun promosActive(start: Instant, end: Instant) = state.seed.arr("neighborhood_promos").map { it.asJsonObject }.filter {
        Instant.parse(it.str("start_at")) <= end && Instant.parse(it.str("end_at")) >= start
    }

    private fun pauseJson(r: Runner): Map<String, Any?> {
        val end = r.pauseEnd?.takeIf { it.isAfter(now()) }
        if (end == null) r.pauseEnd = null
        return mapOf(
            "state" to if (end != null) "paused" else "not-paused",
            "pause" to end?.let {
                mapOf("pause_end" to it.toString(), "can_resume" to true, "should_clock_out" to false,
                    "title" to "You're paused", "message" to "No offers until ${it}.")
            },
        )
    }

    private fun statusJson(r: Runner) = state.proposeSwitch(r).let { mapOf(
        "neighborhood_id" to r.shift?.neighborhoodId, "running" to r.clockedIn,
        "shift_info" to mapOf("last_schedule_update" to r.lastScheduleUpdate.toString()),
        "favors" to state.favors.values.filter { it.runnerId == r.id && !it.finished }.map { mapOf("id" to it.id, "stage" to it.stage) },
        "pause_state" to pauseJson(r),
        "neighborhood_switch_state" to (r.pendingSwitch?.let { target ->
            val current = state.neighborhood(r.shift!!.neighborhoodId)!!
            val candidate = state.neighborhood(target)!!
            mapOf("state" to "decision_due", "decision" to mapOf(
                "due_by" to r.switchDueBy.toString(),
                "current_neighborhood" to switchTarget(current), "candidate_neighborhood" to switchTarget(candidate),
                "content" to mapOf("title" to "Move to ${candidate.str("name")}?",
                    "description" to "${state.openFavors(target).size} favors are waiting in ${candidate.str("name")}.", "icon_url" to null,
                    "primary_cta" to mapOf("text" to "Switch", "action" to "SWITCH"),
                    "secondary_cta" to mapOf("text" to "Stay in ${current.str("name")}", "action" to "STAY")),
            ))
        } ?: r.shift?.let { mapOf("state" to "stay") }),
    ) }

    private fun switchTarget(n: JsonObject) = healthJson(n).let { h ->
        mapOf("id" to n.get("id").asInt, "polygon_style" to h["poly"], "pill" to h["pill"])
    }

    private fun earningsCents(r: Runner, from: Instant = Instant.EPOCH, to: Instant = Instant.MAX) =
        state.completed(r, from, to).sumOf { it.runnerPriceCents + it.tipCents }

    // ---------------------------------------------------------------- favors: stages

    private val stageOrder = listOf(0f, 1f, 1.5f, 1.75f, 2f, 2.5f, 2.75f, 2.875f, 3f)

    private fun advance(r: Runner, f: Favor, stage: Float, lat: Double?, lng: Double?) {
        if (f.runnerId != r.id) throw HttpError(403, "Favor ${f.id} is not held by this runner")
        if (f.stage >= 3f) throw HttpError(409, "Favor ${f.id} is finished")
        if (stage !in stageOrder || stage <= f.stage) throw HttpError(422, "Cannot move favor ${f.id} from stage ${f.stage} to $stage")
        if (stage == 2.875f && f.stage < 2f) throw HttpError(422, "Nothing to return before the items are bought")
        if (stage == 3f && f.isAlcohol && requirementsJson(f).any { it["is_met"] == false })
            throw HttpError(422, "Customer age not verified")
        if (stage >= 2f && f.stage < 2f && f.seed.str("type") == "shop" && f.shopped.isEmpty() && !f.auditBypassed)
            throw HttpError(422, "Nothing shopped yet")
        f.stage = stage
        if (lat != null && lng != null) { r.lat = lat; r.lng = lng }
        if (stage == 3f) {
            f.completedAt = now()
            r.balanceCents += f.runnerPriceCents + f.tipCents
            state.offerNext(r)
        }
    }

    // ---------------------------------------------------------------- routes

    init {
        // AuthService
        route("POST", "login", open = true) { c ->
            val (runner, token) = state.login(c.field("email"), c.field("password"), c.field("mfa_code")) ?: throw state.loginFailed()
            userJson(runner) + ("favorToken" to token)
        }
        route("POST", "auth/sendMfaCode", open = true) { c ->
            val runner = state.runners.values.firstOrNull { it.email.equals(c.field("email"), true) } ?: throw HttpError(404, "Unknown email")
            runner.pendingMfaCode = (1000 + java.util.Random().nextInt(9000)).toString()
            println("backend: login code for ${runner.email}: ${runner.pendingMfaCode}")
            mapOf("description" to "We sent a code to the phone ending ${runner.phone?.takeLast(4)}",
                "contact_options" to listOf(mapOf("type" to "sms", "title" to "Text me again", "body" to null, "phone_number" to runner.phone)))
        }
        route("POST", "sendmail", open = true) { c ->
            val known = state.runners.values.any { it.email.equals(c.field("email"), true) }
            mapOf("announcement" to mapOf("id" to state.nextId("an"), "title" to "Check your email",
                "description" to if (known) "A reset link was sent to ${c.field("email")}." else "If ${c.field("email")} has an account, a reset link was sent."))
        }
        route("POST", "auth/tempLegacyTokenExchange") { c ->
            val jwt = java.util.UUID.randomUUID().toString()
            state.jwts[jwt] = c.runner.id
            mapOf("jwt" to jwt)
        }
        route("POST", "auth/logout") { c ->
            state.tokens.entries.removeIf { it.value == c.runner.id && (it.key == c.headers["favortoken"] || "Legacy ${it.key}" == c.headers["authorization"]) }
            c.runner.devices.removeIf { it.str("push_token") == c.field("pushToken") }
            null
        }

        // Realtime channel authorization (the app's PusherChannelAuthorizer): a runner may listen on its own
        // running channel; the auth is signed with the realtime server's key and secret (stubs/realtimeserver,
        // the same settings and defaults).
        route("POST", "auth/pusher/channel") { c ->
            val channel = c.field("channel_name")
            val socketId = c.field("socket_id") ?: throw HttpError(400, "socket_id is required")
            if (channel != "private-runner-running-${c.runner.id}") throw HttpError(403, "Not allowed on $channel")
            val key = System.getProperty("realtime.key") ?: "YOUR_PUSHER_KEY"
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec((System.getProperty("realtime.secret") ?: "realtime-stand-in-secret").toByteArray(), "HmacSHA256"))
            mapOf("auth" to "$key:" + mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) })
        }

        // Version check (asked before login)
        route("GET", "app_versions/android-runner", open = true) { state.seed.getAsJsonObject("app_version") }

        // Runner
        route("GET", "runners/{runner_id}") { c -> userJson(self(c, "runner_id")) }
        route("POST", "customers/{customer_id}") { c ->
            val r = self(c, "customer_id")
            c.field("forename")?.let { r.forename = it }
            c.field("surname")?.let { r.surname = it }
            userJson(r)
        }
        route("PUT", "runners/{customer_id}/preferences") { c ->
            val r = self(c, "customer_id")
            c.query["assign_alcohol"]?.let { r.assignAlcohol = it.toBoolean() }
            c.query["assign_doubles"]?.let { r.assignDoubles = it.toBoolean() }
            null
        }
        route("GET", "runners/{runnerId}/onboardstatus") { c -> flagsJson(self(c, "runnerId")) }
        route("GET", "runners/{runnerId}/onboardportal") { c ->
            val r = self(c, "runnerId")
            val url = "http://127.0.0.1:$port/onboarding/${r.id}?step=" + if (r.needsDocsSigned) "documents" else "done"
            val encoded = java.net.URLEncoder.encode(java.util.Base64.getUrlEncoder().encodeToString(url.toByteArray()), "ASCII")
            mapOf("encoded_url" to encoded, "encodedUrl" to encoded)
        }
        route("POST", "addphone") { c ->
            if (c.field("id") != c.runner.id) throw HttpError(403, "Not this runner")
            c.runner.phone = c.field("phone") ?: throw HttpError(422, "phone missing")
            c.runner.phoneVerified = false
            null
        }
        route("POST", "customers/{customer_id}/verifications") { c ->
            val r = self(c, "customer_id")
            r.pendingPhoneCode = (1000 + java.util.Random().nextInt(9000)).toString()
            println("backend: verification code for ${r.phone}: ${r.pendingPhoneCode}")
            null
        }
        route("POST", "customers/{customer_id}/verifications/{code}") { c ->
            val r = self(c, "customer_id")
            if (r.pendingPhoneCode == null || r.pendingPhoneCode != c.p("code")) throw HttpError(422, "Wrong code")
            r.phoneVerified = true
            r.pendingPhoneCode = null
            null
        }
        route("POST", "profilepic") { c ->
            if (c.query["id"] != c.runner.id) throw HttpError(403, "Not this runner")
            if (c.parts.isEmpty()) throw HttpError(422, "No image")
            c.runner.image = "http://127.0.0.1:$port/images/${c.runner.id}-${state.nextId("img")}.jpg"
            state.images[c.runner.image!!] = c.parts.first().second.toByteArray(Charsets.ISO_8859_1)
            userJson(c.runner)
        }
        route("POST", "runners/device_info") { c ->
            c.runner.devices += JsonObject().apply { c.form.forEach { (k, v) -> addProperty(k, v) } }
            null
        }
        route("POST", "device_info") { c ->
            c.runner.devices += c.json
            mapOf("success" to true)
        }
        route("POST", "iac/push-registration") { c ->
            if (c.json.str("user_id") != null && c.json.str("user_id") != c.runner.id) throw HttpError(403, "Not this runner")
            state.pushRegistrations.removeIf { it.str("token") == c.json.str("token") }
            state.pushRegistrations += c.json.deepCopy().apply { addProperty("runner_id", c.runner.id) }
            mapOf("success" to true, "registrations" to state.pushRegistrations.count { it.str("runner_id") == c.runner.id })
        }
        route("POST", "position_update") { c ->
            if (c.field("customer_id") != c.runner.id) throw HttpError(403, "Not this runner")
            c.runner.lat = c.double("lat"); c.runner.lng = c.double("lng")
            mapOf("lat" to c.runner.lat, "lng" to c.runner.lng, "customer_id" to c.runner.id, "spoofing" to c.query["spoofing"])
        }

        // Bootstrap, markets, neighbourhoods
        route("GET", "bootstrap/runner") { c ->
            val lat = c.query["latitude"]?.toDouble() ?: c.runner.lat ?: 0.0
            val lng = c.query["longitude"]?.toDouble() ?: c.runner.lng ?: 0.0
            val market = state.market(c.runner.marketId) ?: state.nearestMarket(lat, lng)
            mapOf("market" to marketJson(market), "definitions" to mapOf("warnings" to (state.seed.get("warning_definitions") ?: JsonArray())),
                "warnings" to emptyList<Any>())
        }
        route("GET", "markets/nearest") { c ->
            marketJson(state.nearestMarket(c.query.getValue("lat").toDouble(), c.query.getValue("lng").toDouble()))
        }
        route("GET", "markets/{market_id}/zone") { c -> geometry(state.market(c.p("market_id")) ?: throw HttpError(404, "No market")) }
        route("GET", "markets/{market_id}/runner-neighborhoods") { c ->
            state.market(c.p("market_id")) ?: throw HttpError(404, "No market")
            val withGeometry = c.query["include_geometry"]?.toBoolean() ?: false
            state.neighborhoods.filter { it.str("market_id") == c.p("market_id") }.map { neighborhoodJson(it, withGeometry) }
        }
        route("GET", "markets/{market_id}/runner-neighborhoods/health") { c ->
            state.neighborhoods.filter { it.str("market_id") == c.p("market_id") }.map { healthJson(it) }
        }
        route("GET", "markets/{market_id}/neighborhood-promos") { c ->
            val ids = state.neighborhoods.filter { it.str("market_id") == c.p("market_id") }.associate { it.get("id").asInt to it.str("name") }
            promosActive(Instant.parse(c.query.getValue("start_at")), Instant.parse(c.query.getValue("end_at")))
                .filter { it.get("neighborhood_id").asInt in ids }
                .map { it.deepCopy().apply { addProperty("neighborhood_name", ids[get("neighborhood_id").asInt]); addProperty("details", str("description")) } }
        }
        route("POST", "hotspots/assignments") { c ->
            val busy = state.neighborhoods.filter { it.str("market_id") == c.runner.marketId && state.openFavors(it.get("id").asInt).isNotEmpty() }
            mapOf("geofence_ui" to emptyList<Any>(),
                "geofences" to busy.map {
                    mapOf("id" to it.get("id").asString, "geofence_id" to "hotspot_${it.get("id").asInt}", "callback" to null,
                        "transition" to "enter", "radius" to 500, "type" to "hotspot",
                        "coordinates" to mapOf("longitude" to it.get("lng").asDouble, "latitude" to it.get("lat").asDouble))
                },
                "expired_at" to now().plusSeconds(300).toString())
        }

        // Shifts, status, pause
        route("POST", "runners/{customer_id}/shifts") { c ->
            val r = self(c, "customer_id")
            if (r.isDeactivated) throw HttpError(403, "Account deactivated")
            if (r.clockedIn) throw HttpError(409, "Already clocked in")
            val lat = c.double("lat") ?: throw HttpError(422, "lat missing")
            val lng = c.double("lng") ?: throw HttpError(422, "lng missing")
            val nId = c.field("neighborhood_id")?.toInt()
                ?: state.neighborhoods.filter { it.str("market_id") == r.marketId }
                    .minByOrNull { Math.hypot(it.get("lat").asDouble - lat, it.get("lng").asDouble - lng) }?.get("id")?.asInt
                ?: throw HttpError(422, "No neighborhood")
            val n = state.neighborhood(nId) ?: throw HttpError(404, "No neighborhood $nId")
            if (n.str("market_id") != r.marketId) throw HttpError(422, "Neighborhood $nId is outside the runner's market")
            val vehicle = c.field("description")
            if (vehicle != null && n.arr("vehicles").none { it.asString.equals(vehicle, ignoreCase = true) }) throw HttpError(422, "Vehicle $vehicle not allowed in ${n.str("name")}")
            r.lat = lat; r.lng = lng
            r.shift = Shift(state.nextId("sh"), nId, vehicle, now(), c.field("length")?.toFloat())
            r.lastScheduleUpdate = now()
            state.offerNext(r)
            userJson(r)
        }
        route("PUT", "runners/{customer_id}/shifts/current") { c ->
            val r = self(c, "customer_id")
            val shift = r.shift ?: throw HttpError(409, "Not clocked in")
            if (c.field("clocked_in")?.let { it == "0" || it == "false" } != false) {
                shift.end = now()
                r.shifts += shift
                r.shift = null
                r.pauseEnd = null
                r.lastScheduleUpdate = now()
                // An offer still out goes back to the pool.
                state.assignments.values.filter { it.runnerId == r.id && it.pending }.forEach {
                    it.declinedAt = now(); state.offeredFavors(it).forEach { f -> f.declinedBy.add(r.id) }
                }
            }
            userJson(r)
        }
        route("GET", "runners/{customer_id}/status") { c -> statusJson(self(c, "customer_id")) }
        route("POST", "runners/{id}/pause") { c ->
            val r = self(c, "id")
            if (!r.clockedIn) throw HttpError(409, "Not clocked in")
            if (r.pauseEnd?.isAfter(now()) == true) throw HttpError(409, "Already paused")
            r.pauseEnd = now().plus(Duration.ofMinutes(state.seed.get("pause_minutes")?.asLong ?: 15L))
            pauseJson(r)
        }
        route("DELETE", "runners/{id}/pause") { c ->
            val r = self(c, "id")
            if (r.pauseEnd == null) throw HttpError(409, "Not paused")
            r.pauseEnd = null
            state.offerNext(r)
            null
        }
        route("POST", "shifts/neighborhood-switch/{target}") { c ->
            val r = c.runner
            val target = c.p("target").toInt()
            val n = state.neighborhood(target) ?: throw HttpError(404, "No neighborhood $target")
            val shift = r.shift ?: throw HttpError(409, "Not clocked in")
            if (c.query["type"] == "explicit" && r.pendingSwitch != target) throw HttpError(409, "No switch to $target was proposed")
            c.double("lat")?.let { r.lat = it }
            c.double("long")?.let { r.lng = it }
            when (c.json.str("action")?.uppercase()) {
                "SWITCH" -> {
                    if (n.str("market_id") != r.marketId) throw HttpError(422, "Other market")
                    r.shift = Shift(shift.id, target, shift.vehicle, shift.start, shift.lengthHours)
                    r.lastScheduleUpdate = now()
                    state.offerNext(r)
                }
                "STAY" -> r.declinedSwitches += target
                else -> throw HttpError(422, "action must be SWITCH or STAY")
            }
            r.pendingSwitch = null
            null
        }
        route("GET", "runner/shift-ratings-options") { c ->
            val shift = c.runner.shifts.lastOrNull() ?: throw HttpError(404, "No finished shift to rate")
            if (c.runner.shiftRatings.any { it.str("shift_id") == shift.id }) throw HttpError(409, "Shift already rated")
            val options = state.seed.getAsJsonObject("shift_rating_options")
            val minutes = Duration.between(shift.start, shift.end).toMinutes()
            mapOf("shift" to mapOf("shift_id" to shift.id, "runtime" to "${minutes / 60}h ${minutes % 60}m",
                    "earnings" to "$" + money(earningsCents(c.runner, shift.start, shift.end!!))),
                "ratings" to options.arr("ratings"), "cta" to options.getAsJsonObject("cta"))
        }
        route("POST", "runner/shift-rating") { c ->
            val shift = c.runner.shifts.lastOrNull() ?: throw HttpError(409, "No shift to rate")
            if (c.runner.shiftRatings.any { it.str("shift_id") == shift.id }) throw HttpError(409, "Shift already rated")
            val rating = state.seed.getAsJsonObject("shift_rating_options").arr("ratings").map { it.asJsonObject }
                .firstOrNull { it.str("id") == c.json.str("rating_option_id") } ?: throw HttpError(422, "Unknown rating")
            val tags = rating.arr("tags").map { it.asJsonObject.str("id") }
            if (c.json.arr("tag_ids").any { it.asString !in tags }) throw HttpError(422, "Tag not offered for this rating")
            c.runner.shiftRatings += c.json.deepCopy().apply { addProperty("shift_id", shift.id) }
            null
        }

        // FTUE and message templates
        route("GET", "runners/{runner_id}/ftue/all") { c ->
            val r = self(c, "runner_id")
            mapOf("ftues" to state.seed.arr("ftue").map { it.asJsonObject }.map {
                mapOf("id" to it.str("id"), "cached_at" to now().toEpochMilli(), "has_seen" to (it.str("id") in r.seenFtue),
                    "title" to it.str("title"), "description" to it.str("description"))
            })
        }
        route("GET", "runners/{runner_id}/ftue/{ftue_id}") { c ->
            self(c, "runner_id")
            val ftue = state.seed.arr("ftue").map { it.asJsonObject }.firstOrNull { it.str("id") == c.p("ftue_id") } ?: throw HttpError(404, "No ftue")
            val dark = c.query["darkMode"]?.toBoolean() ?: false
            val seen = c.p("ftue_id") in c.runner.seenFtue
            mapOf("ftue" to ftue.arr("pages").map { page ->
                page.asJsonObject.deepCopy().apply {
                    addProperty("image_url", "http://127.0.0.1:$port/ftue/${get("id").asString}" + if (dark) "-dark.png" else ".png")
                    addProperty("has_seen", seen)
                }
            }, "warnings" to ftue.arr("warnings"))
        }
        route("PUT", "runners/{runner_id}/ftue/{ftue_id}") { c ->
            val r = self(c, "runner_id")
            // The app marks a tutorial seen by its own id or by the id of one of its pages.
            val ftue = state.seed.arr("ftue").map { it.asJsonObject }.firstOrNull { f ->
                f.str("id") == c.p("ftue_id") || f.arr("pages").any { it.asJsonObject.str("id") == c.p("ftue_id") }
            } ?: throw HttpError(404, "No ftue")
            r.seenFtue += ftue.str("id")!!
            null
        }
        route("GET", "runners/{customer_id}/message_templates") { c ->
            mapOf("templates" to self(c, "customer_id").templates)
        }
        route("POST", "runners/{customer_id}/message_templates") { c ->
            val r = self(c, "customer_id")
            val t = JsonObject().apply {
                addProperty("id", state.nextId("tpl")); addProperty("created_at", now().toEpochMilli())
                addProperty("nickname", c.json.str("nickname")); addProperty("message", c.json.str("message"))
                addProperty("created_by", r.id); addProperty("sync_state", "SYNCED")
            }
            r.templates += t
            t
        }
        route("PUT", "runners/{customer_id}/message_templates/{template_id}") { c ->
            val r = self(c, "customer_id")
            val t = r.templates.firstOrNull { it.str("id") == c.p("template_id") } ?: throw HttpError(404, "No template")
            t.addProperty("nickname", c.json.str("nickname")); t.addProperty("message", c.json.str("message"))
            t
        }
        route("DELETE", "runners/{customer_id}/message_templates/{template_id}") { c ->
            val r = self(c, "customer_id")
            val t = r.templates.firstOrNull { it.str("id") == c.p("template_id") } ?: throw HttpError(404, "No template")
            r.templates.remove(t)
            t.deepCopy().apply { addProperty("sync_state", "DELETED") }
        }

        // Assignments (offers)
        route("GET", "pre-accept/{favor_id}") { c ->
            val f = favorOf(c, c.p("favor_id"))
            mapOf("favor_id" to f.id) + offerJson(listOf(f), c)
        }
        route("POST", "assignments/{assignment_id}/ack") { c ->
            val a = ownAssignment(c)
            if (a.acknowledgedAt == null) a.acknowledgedAt = now()
            assignmentJson(a)
        }
        route("POST", "assignments/{assignment_id}/accept") { c ->
            val a = ownAssignment(c)
            state.expireOffers()
            if (!a.pending) throw HttpError(409, "Offer ${a.id} is no longer open")
            val f = state.favors.getValue(a.favorId)
            a.acceptedAt = now()
            f.runnerId = c.runner.id
            f.acceptedAt = a.acceptedAt
            f.stage = 1f
            null
        }
        route("POST", "assignments/{assignment_id}/decline") { c ->
            val a = ownAssignment(c)
            if (!a.pending) throw HttpError(409, "Offer ${a.id} is no longer open")
            a.declinedAt = now()
            a.declineType = c.field("type")
            state.favors.getValue(a.favorId).declinedBy += c.runner.id
            state.offerNext(c.runner)
            null
        }

        // Trip offers (TripAssignmentService): a trip is offered whole, and the app names its offer by the trip's id.
        route("GET", "trips/pre-accept/{trip_id}") { c ->
            val trip = state.favors.values.filter { it.tripId == c.p("trip_id") }
            if (trip.isEmpty()) throw HttpError(404, "No trip ${c.p("trip_id")}")
            if (trip.any { !state.canSee(c.runner, it) }) throw HttpError(403, "Trip ${c.p("trip_id")} is not this runner's")
            mapOf("trip_id" to c.p("trip_id")) + offerJson(trip, c)
        }
        route("POST", "trips/{trip_id}/ack") { c ->
            val a = ownTripOffer(c)
            if (a.acknowledgedAt == null) a.acknowledgedAt = now()
            tripAssignmentJson(a)
        }
        route("POST", "trips/{trip_id}/accept") { c ->
            val a = ownTripOffer(c)
            state.expireOffers()
            if (!a.pending) throw HttpError(409, "Offer of trip ${a.tripId} is no longer open")
            a.acceptedAt = now()
            state.offeredFavors(a).forEach { it.runnerId = c.runner.id; it.acceptedAt = a.acceptedAt; it.stage = 1f }
            null
        }
        route("POST", "trips/{trip_id}/decline") { c ->
            val a = ownTripOffer(c)
            if (!a.pending) throw HttpError(409, "Offer of trip ${a.tripId} is no longer open")
            a.declinedAt = now()
            a.declineType = c.field("type")
            state.offeredFavors(a).forEach { it.declinedBy += c.runner.id }
            state.offerNext(c.runner)
            null
        }

        // Favors
        route("GET", "favors") { c -> mapOf("favors" to state.favorsOf(c.runner).map { favorJson(it) }) }
        route("GET", "favors/{favorId}") { c -> mapOf("favor" to favorJson(favorOf(c, c.p("favorId")))) }
        route("POST", "favors/{favorId}") { c ->
            val f = favorOf(c, c.p("favorId"))
            advance(c.runner, f, c.field("stage")?.toFloat() ?: throw HttpError(422, "stage missing"), c.double("lat"), c.double("lng"))
            c.json.get("location_issue")?.takeIf { it.isJsonObject }?.let { f.locationIssue = it.asJsonObject }
            mapOf("favor" to favorJson(f))
        }
        // A trip moves together: each of the runner's favors of the trip that is not yet at the stage moves to it.
        route("POST", "trips/{tripId}") { c ->
            val trip = state.favors.values.filter { it.tripId == c.p("tripId") && it.runnerId == c.runner.id && !it.finished }
            if (trip.isEmpty()) throw HttpError(404, "No trip ${c.p("tripId")}")
            val stage = c.field("stage")?.toFloat() ?: throw HttpError(422, "stage missing")
            trip.filter { it.stage < stage }.forEach { advance(c.runner, it, stage, c.double("lat"), c.double("lng")) }
            mapOf("favors" to state.tripOf(trip.first()).map { favorJson(it) })
        }
        route("GET", "favors/{favor_id}/contact") { c ->
            val f = favorOf(c, c.p("favor_id"))
            if (f.runnerId != c.runner.id) throw HttpError(403, "Accept the favor first")
            val cu = state.customers[f.seed.str("customer_id")]
            mapOf("favor_id" to f.id, "contact" to mapOf(
                "title" to "Contact ${cu?.str("forename")}", "body" to null,
                "name" to "${cu?.str("forename")} ${cu?.str("surname")?.take(1)}.",
                "call_phone" to cu?.str("phone"), "sms_phone" to cu?.str("phone"), "image" to cu?.str("image"),
                "sendbird" to mapOf("user_id" to "runner_${c.runner.id}", "channel_url" to "favor_${f.id}", "session_token" to "session_${c.runner.id}"),
                "lastChatMessage" to null))
        }
        // The callback of a favor's geofence: the runner's phone entered it.
        route("POST", "favors/{favorId}/geofence") { c ->
            val f = favorOf(c, c.p("favorId"))
            f.geofenceArrival = c.double("latitude") to c.double("longitude")
            favorJson(f)
        }
        route("POST", "favors/{favorId}/return") { c ->
            val f = favorOf(c, c.p("favorId"))
            val reason = c.json.get("reason_id")?.asString ?: throw HttpError(422, "reason_id missing")
            if (state.seed.arr("return_reasons").none { it.asJsonObject.str("id") == reason }) throw HttpError(422, "Unknown reason")
            advance(c.runner, f, 2.875f, null, null)
            f.returnReason = reason
            f.returnComments = c.json.str("comments")
            mapOf("favor" to favorJson(f))
        }
        route("DELETE", "favors/{favorId}") { c ->
            val f = favorOf(c, c.p("favorId"))
            if (f.runnerId != c.runner.id) throw HttpError(403, "Not held")
            if (f.stage >= 3f) throw HttpError(409, "Favor finished")
            val reason = c.query["reason_id"] ?: c.json.str("reason_id")
            if (reason != null && state.seed.arr("cancellation_reasons").none { it.asJsonObject.get("id").asString == reason }) throw HttpError(422, "Unknown reason")
            f.cancellation = c.json.deepCopy()
            // The runner drops the favor: it goes back to the pool for another runner.
            f.runnerId = null; f.acceptedAt = null; f.stage = 0f; f.declinedBy += c.runner.id
            c.runner.dropped += now()
            f.assignment?.declinedAt = now()
            state.offerNext(c.runner)
            mapOf("favor" to favorJson(f))
        }
        route("GET", "{favor_id}/cancellation_reasons/{reason_id}/details") { c ->
            favorOf(c, c.p("favor_id"))
            val reason = state.seed.arr("cancellation_reasons").map { it.asJsonObject }.firstOrNull { it.get("id").asString == c.p("reason_id") }
                ?: throw HttpError(404, "No reason")
            mapOf("announcement" to reason.get("announcement"), "questions" to reason.arr("questions"), "title" to reason.str("title"),
                "type" to reason.str("type"), "placeholder" to reason.str("placeholder"))
        }
        route("POST", "runners/delivery-photo/{favor_id}") { c ->
            val f = favorOf(c, c.p("favor_id"))
            if (f.runnerId != c.runner.id || f.stage < 2f) throw HttpError(409, "Not at delivery")
            // The picture (part "image") with where the phone was (parts "lat", "lng", absent without a fix).
            val image = c.parts.firstOrNull { it.first == "image" } ?: throw HttpError(422, "No image")
            val url = "http://127.0.0.1:$port/delivery-photos/${f.id}-${f.deliveryPhotos.size + 1}.jpg"
            state.images[url] = image.second.toByteArray(Charsets.ISO_8859_1)
            f.deliveryPhotos += url
            f.deliveryPhotoAt = c.double("lat")?.let { lat -> c.double("lng")?.let { lat to it } }
            null
        }
        route("POST", "favors/{favor_id}/receiptsbulk") { c ->
            val f = favorOf(c, c.p("favor_id"))
            // The app sends the favor's whole receipt list, one receipts[i][field] group a receipt (image or its
            // url, amount "12.50", swipe id, payment option); the list sent replaces the favor's.
            val sent = c.parts.mapNotNull { (name, value) ->
                Regex("""receipts\[(\d+)]\[(\w+)]""").matchEntire(name)?.let { Triple(it.groupValues[1].toInt(), it.groupValues[2], value) }
            }.groupBy({ it.first }, { it.second to it.third }).toSortedMap().values.map { it.toMap() }
                .filter { "image" in it || "image_url" in it }
            if (sent.isNotEmpty()) f.receipts.clear()
            sent.forEach { r ->
                val id = state.nextId("rc")
                r["image"]?.let { state.images["http://127.0.0.1:$port/receipts/$id.jpg"] = it.toByteArray(Charsets.ISO_8859_1) }
                val cents = r["amount"]?.toBigDecimalOrNull()?.movePointRight(2)?.toLong()
                f.receipts += JsonObject().apply {
                    addProperty("id", id); addProperty("url", r["image_url"] ?: "http://127.0.0.1:$port/receipts/$id.jpg")
                    r["swipe_id"]?.takeIf { it.isNotEmpty() }?.let { addProperty("swipe_id", it) } ?: add("swipe_id", JsonNull.INSTANCE)
                    cents?.let { add("amount", gson.toJsonTree(amount(it))) } ?: add("amount", JsonNull.INSTANCE)
                    addProperty("runner_payment_option", r["runner_payment_option"] ?: "card")
                }
            }
            favorJson(f)
        }
        route("POST", "favors/{favor_id}/order-items") { c ->
            val f = favorOf(c, c.p("favor_id"))
            c.json.arr("order_items").forEach { e ->
                val req = e.asJsonObject
                val item = f.items.firstOrNull { it.str("id") == req.str("id") } ?: throw HttpError(404, "No item ${req.str("id")}")
                req.get("price")?.takeUnless { it.isJsonNull }?.let { item.addProperty("updated_price", it.asLong) }
                req.get("quantity")?.takeUnless { it.isJsonNull }?.let { item.addProperty("quantity", it.asInt) }
                item.addProperty("pick_status", "picked")
            }
            mapOf("order_items" to f.items.map { orderItemJson(it) })
        }
        route("POST", "favors/{favor_id}/cogs-validation") { c ->
            val f = favorOf(c, c.p("favor_id"))
            val expected = f.items.sumOf { (it.get("updated_price")?.takeUnless { p -> p.isJsonNull } ?: it.get("price_cents")).asLong * it.get("quantity").asLong }
            val total = c.json.get("receipt_total").asLong
            val inside = Math.abs(total - expected) <= expected / 10
            mapOf("validation_result" to if (inside) "IN" else "OUT",
                "validation_result_warning_id" to if (inside) null else "cogs-outside-of-variance",
                "order_items_cell_label" to "Expected about $" + money(expected), "order_items_cell_icon_url" to "",
                "warnings" to if (inside || c.json.bool("include_warnings").not()) emptyList() else listOf(mapOf("title" to "Receipt total differs", "body" to "The receipt is $" + money(total) + ", expected about $" + money(expected))))
        }
        route("POST", "favors/{favorId}/requirements/customer_age_verify") { c ->
            val f = favorOf(c, c.p("favorId"))
            if (!f.isAlcohol) throw HttpError(409, "No age check on this favor")
            val birth = state.customers[f.seed.str("customer_id")]?.str("birth_date")
            val given = c.json.getAsJsonObject("identifier")?.str("date_of_birth") ?: c.json.str("date_of_birth") ?: birth
            if (given == null || java.time.Period.between(java.time.LocalDate.parse(given), java.time.LocalDate.now()).years < 21) throw HttpError(422, "Customer is under 21")
            f.requirementsMet += "customer_age_verify"
            mapOf("favor" to favorJson(f))
        }
        route("POST", "favors/{favorId}/requirements/age_only_verify") { c ->
            val f = favorOf(c, c.p("favorId"))
            val dob = c.json.str("date_of_birth") ?: throw HttpError(422, "date_of_birth missing")
            if (java.time.Period.between(java.time.LocalDate.parse(dob), java.time.LocalDate.now()).years < 21) throw HttpError(422, "Customer is under 21")
            f.requirementsMet += "age_only_verify"
            null
        }
        route("GET", "customers/{customer_id}/id-verification/{ivid}") { c ->
            state.favors.values.firstOrNull { "iv${it.id}" == c.p("ivid") && state.canSee(c.runner, it) } ?: throw HttpError(404, "No verification")
            val cu = state.customers[c.p("customer_id")] ?: throw HttpError(404, "No customer")
            mapOf("selfie_url" to "http://127.0.0.1:$port/id/${cu.str("id")}/selfie.jpg", "id_url" to "http://127.0.0.1:$port/id/${cu.str("id")}/id.jpg")
        }
        // The two photos the customer gave with the order, at the links above; open, as a signed storage link is.
        route("GET", "id/{customer_id}/{file}", open = true) { c ->
            state.customers[c.p("customer_id")] ?: throw HttpError(404, "No customer")
            when (c.p("file")) {
                "id.jpg" -> customerPhoto(120, 76, 0x2E6BD6)
                "selfie.jpg" -> customerPhoto(60, 80, 0xD68A2E)
                else -> throw HttpError(404, "No such photo")
            }
        }
        // A runner's profile picture, where the app loads it (customers/{id}/picture on the API host): open, as an
        // image link is; there when the seed or an upload gave the runner an image: the uploaded photo, else a placeholder.
        route("GET", "customers/{customer_id}/picture", open = true) { c ->
            val image = state.runners[c.p("customer_id")]?.image ?: throw HttpError(404, "No picture")
            state.images[image] ?: customerPhoto(96, 64, 0x3C8D5A)
        }
        // The store map a shop item's location links to (the aisle's part of the store): open, as an image link is.
        route("GET", "store-map/{file}", open = true) { customerPhoto(160, 120, 0xE0E0E0) }
        route("PATCH", "customers/{customer_id}/id-verification/{ivid}") { c ->
            val f = state.favors.values.firstOrNull { "iv${it.id}" == c.p("ivid") && state.canSee(c.runner, it) } ?: throw HttpError(404, "No verification")
            val expires = java.time.LocalDate.parse(c.json.str("expiration_date") ?: throw HttpError(422, "expiration_date missing"))
            if (expires.isBefore(java.time.LocalDate.now())) throw HttpError(422, "The ID has expired")
            f.requirementsMet += "customer_age_verify"
            null
        }

        // Shop: orders are favors of type shop; items, substitutions, review and audits
        route("GET", "fulfillment/api/v1/orders/{order_id}") { c -> shopOrderJson(shopFavor(c)) }
        route("POST", "fulfillment/api/v1/orders/{order_id}/shopped-lists/items/{item_id}") { c ->
            val f = shopFavor(c)
            f.items.firstOrNull { it.str("id") == c.p("item_id") } ?: throw HttpError(404, "No item")
            f.shopped.removeIf { it.str("item_id") == c.p("item_id") }
            c.json.arr("shopped_items").forEach { f.shopped += it.asJsonObject.deepCopy().apply { addProperty("item_id", c.p("item_id")) } }
            f.items.first { it.str("id") == c.p("item_id") }.addProperty("pick_status", "picked")
            null
        }
        route("DELETE", "fulfillment/api/v1/orders/{order_id}/shopped-lists/items/{item_id}") { c ->
            val f = shopFavor(c)
            if (!f.shopped.removeIf { it.str("item_id") == c.p("item_id") }) throw HttpError(404, "Item not shopped")
            f.items.firstOrNull { it.str("id") == c.p("item_id") }?.addProperty("pick_status", "pending")
            null
        }
        route("POST", "fulfillment/api/v1/orders/{order_id}/items/{item_id}/substitutions") { c ->
            val f = shopFavor(c)
            val item = f.items.firstOrNull { it.str("id") == c.p("item_id") } ?: throw HttpError(404, "No item")
            val upc = c.json.str("upc") ?: throw HttpError(422, "upc missing")
            val product = state.catalog.firstOrNull { it.str("upc") == upc || it.str("upc")?.let(::scanUpc) == upc } ?: throw HttpError(404, "Unknown product $upc")
            val original = state.catalog.firstOrNull { it.str("upc") == item.str("upc") }
            if (original != null && original.str("category") != product.str("category")) throw HttpError(422, "Not a like-for-like substitute")
            shopItemJson(JsonObject().apply {
                addProperty("id", item.str("id")); addProperty("description", product.str("description"))
                addProperty("upc", product.str("upc")); addProperty("quantity", item.get("quantity").asInt); addProperty("price_cents", product.get("price_cents").asLong)
            }, 0)
        }
        route("POST", "fulfillment/api/v1/orders/{order_id}/review") { c ->
            val f = shopFavor(c)
            // The reviewed cart is what the runner holds now: its entries replace those of the items it names
            // (a substitute's entry belongs to the item it replaces).
            val cart = c.json.arr("shopped_items").map { s ->
                s.asJsonObject.deepCopy().apply { addProperty("item_id", str("original_item_id") ?: str("item_id") ?: str("id")) }
            }
            f.shopped.removeIf { s -> cart.any { it.str("item_id") == s.str("item_id") } }
            f.shopped += cart
            f.reviewed = true
            null
        }
        route("GET", "fulfillment/api/v1/orders/{order_id}/audits") { c ->
            val f = shopFavor(c)
            val missing = f.items.filter { i -> f.shopped.none { it.str("item_id") == i.str("id") } }
            // The store won't sell ID-check items (alcohol) picked for an order not cleared for them.
            val restricted = if (f.isAlcohol) emptyList() else f.shopped.filter { it.bool("require_id_check") && it.arr("scanned_upcs").size() > 0 }
            when {
                f.auditBypassed -> mapOf("result" to true, "method" to "bypass", "failure_reason" to null)
                restricted.isNotEmpty() -> mapOf("result" to false, "method" to "scan", "failure_reason" to "Restricted: " + restricted.joinToString { it.str("description")!! })
                missing.isEmpty() -> mapOf("result" to true, "method" to "scan", "failure_reason" to null)
                else -> mapOf("result" to false, "method" to "scan", "failure_reason" to "Not shopped: " + missing.joinToString { it.str("description")!! })
            }
        }
        route("POST", "fulfillment/api/v1/orders/{order_id}/audits") { c ->
            val f = shopFavor(c)
            if (c.json.str("bypass_code") != f.seed.str("audit_bypass_code")) throw HttpError(403, "Wrong bypass code")
            f.auditBypassed = true
            null
        }
        route("GET", "fulfillment/api/v1/orders/{order_id}/qr_code") { c ->
            val f = shopFavor(c)
            codeImage("ORDER-${f.id}-${f.items.size}")
        }

        // Earnings, payouts, bank accounts
        route("GET", "runners/{runner_id}/earnings/instant-pay") { c ->
            val r = self(c, "runner_id")
            val fee = state.seed.get("instant_pay_fee_cents").asLong
            // Instant pay goes to a debit card; with none on file the action adds one.
            val card = depositAccounts(r).firstOrNull { it["type"] == "credit_card" }
            mapOf(
                "title" to "Instant pay", "icon_url" to "", "subtitle" to "Cash out your balance now",
                "instant_pay_line_items" to listOf(earningsLine("earnings", "Balance", r.balanceCents), earningsLine("instant-pay-fee", "Fee", fee)),
                "total" to earningsLine("instant-pay-total", "You get", maxOf(0L, r.balanceCents - fee)),
                "disclaimer" to null,
                "cta" to if (card == null) mapOf("action" to "add-debit", "title" to "Add debit card", "enabled" to true)
                    else mapOf("action" to "deposit", "title" to "Deposit now", "enabled" to (r.balanceCents > fee)),
                "account" to card,
            )
        }
        route("POST", "financial/instant-pay") { c ->
            val r = c.runner
            if (c.json.str("customer_id") != r.id) throw HttpError(403, "Not this runner")
            val fee = state.seed.get("instant_pay_fee_cents").asLong
            val amount = c.json.getAsJsonObject("deposit_amount")?.get("amount")?.asLong ?: (r.balanceCents - fee)
            if (c.json.getAsJsonObject("fee_amount")?.get("amount")?.asLong?.let { it != fee } == true) throw HttpError(422, "Fee changed")
            if (amount <= 0 || amount + fee > r.balanceCents) throw HttpError(422, "Balance too low")
            val account = c.json.str("account_id") ?: r.payoutAccounts.firstOrNull()?.str("id")
                ?: throw HttpError(422, "No debit card to pay out to")
            r.balanceCents -= amount + fee
            val transfer = JsonObject().apply {
                addProperty("type", "expected"); addProperty("customer_id", r.id); addProperty("account_id", account)
                add("deposit_amount", gson.toJsonTree(amount(amount))); add("fee_amount", gson.toJsonTree(amount(fee)))
                addProperty("expected_at", now().plus(Duration.ofMinutes(30)).toString())
            }
            r.transfers += transfer
            transfer
        }
        route("POST", "financial/accounts/payouts/send-verification") { c ->
            if (c.field("customer_id") != c.runner.id) throw HttpError(403, "Not this runner")
            c.runner.pendingPayoutCode = (100000 + java.util.Random().nextInt(900000)).toString()
            println("backend: payout verification code for ${c.runner.id}: ${c.runner.pendingPayoutCode}")
            null
        }
        route("POST", "financial/accounts/payouts") { c ->
            val r = c.runner
            if (c.field("customer_id") != r.id) throw HttpError(403, "Not this runner")
            if (r.pendingPayoutCode == null || c.field("code") != r.pendingPayoutCode) throw HttpError(422, "Wrong code")
            val token = state.providerTokens[c.field("stripe_token")]?.getAsJsonObject("card") ?: throw HttpError(422, "Unknown card token")
            r.pendingPayoutCode = null
            val card = JsonObject().apply {
                addProperty("id", state.nextId("po")); addProperty("type", "credit_card"); addProperty("stripe_card_id", token.str("id"))
                addProperty("default", r.payoutAccounts.isEmpty()); addProperty("formatted_last_four_digits", "•••• ${token.str("last4")}")
                addProperty("formatted_card_brand", token.str("brand"))
                addProperty("formatted_expiration_date", "%02d/%02d".format(token.get("exp_month").asInt, token.get("exp_year").asInt % 100))
                addProperty("verified", true)
            }
            r.payoutAccounts += card
            mapOf("card" to card)
        }
        route("GET", "financial/accounts/payouts") { c ->
            val r = c.runner
            if (c.query["customer_id"] != r.id) throw HttpError(403, "Not this runner")
            val accounts = depositAccounts(r)
            mapOf("sections" to listOf(
                mapOf("type" to "credit-cards", "title" to "Instant pay cards", "tooltip" to null,
                    "content" to accounts.filter { it["type"] == "credit_card" }.map { mapOf("account" to it, "tooltip" to null) }),
                mapOf("type" to "bank-accounts", "title" to "Bank accounts", "tooltip" to null,
                    "content" to accounts.filter { it["type"] == "bank_account" }.map { mapOf("account" to it, "tooltip" to null) })),
                "bank_account_required_warning" to if (r.bankAccounts.isEmpty()) mapOf("id" to "bank-account-required", "blocking" to true,
                    "announcement" to mapOf("title" to "Add a bank account", "description" to "A bank account is needed for payouts.",
                        "actions" to listOf(mapOf("title" to "OK", "type" to "primary")))) else null,
                "card_delete_warning" to mapOf("id" to "card-delete", "blocking" to false,
                    "announcement" to mapOf("title" to "Remove card?", "description" to "Instant pay stops until you add another card.",
                        "actions" to listOf(mapOf("title" to "Remove", "type" to "primary"), mapOf("title" to "Keep card", "type" to "secondary")))))
        }
        route("DELETE", "financial/accounts/payouts/{payout_account_id}") { c ->
            if (!c.runner.payoutAccounts.removeIf { it.str("id") == c.p("payout_account_id") }) throw HttpError(404, "No payout account")
            null
        }
        route("GET", "runners/{customer_id}/bankaccounts") { c -> mapOf("bank_accounts" to self(c, "customer_id").bankAccounts) }
        route("POST", "runners/{customer_id}/bankaccounts") { c ->
            val r = self(c, "customer_id")
            if (!r.acceptedTos) throw HttpError(409, "Terms of service not accepted")
            val bank = state.providerTokens[c.field("stripe_token")]?.getAsJsonObject("bank_account")
            val number = c.field("account_number") ?: bank?.str("last4") ?: c.field("stripe_token") ?: throw HttpError(422, "No account")
            val routing = c.field("routing_number") ?: bank?.str("routing_number")
            val account = JsonObject().apply {
                addProperty("id", state.nextId("ba")); addProperty("type", "bank_account"); addProperty("customer_id", r.id)
                addProperty("bank_name", if (routing != null) "Bank ${routing.take(4)}" else "Bank")
                addProperty("bank_type", "checking"); addProperty("bank_last_four", number.takeLast(4))
                addProperty("street_address", c.field("street_address") ?: ""); addProperty("postal_code", c.field("postal_code"))
                addProperty("ssn_last_four", c.field("ssn_last_four")); addProperty("dob", c.field("dob") ?: "")
                addProperty("legalFirstName", c.field("legal_first_name") ?: r.legalFirstName); addProperty("legalLastName", c.field("legal_last_name") ?: r.legalLastName)
            }
            // A new account replaces the one on file.
            r.bankAccounts.clear()
            r.bankAccounts += account
            mapOf("bank_account" to account)
        }
        route("POST", "runners/{customer_id}/accept_tos") { c ->
            self(c, "customer_id").acceptedTos = true
            null
        }
        // The payment provider's token endpoint (Stripe's POST v1/tokens, form fields card[...] or bank_account[...]):
        // keeps what the token stands for and answers with the provider's token object.
        route("POST", "v1/tokens", open = true) { c ->
            val id: String
            val token = JsonObject().apply {
                addProperty("object", "token"); addProperty("created", now().epochSecond); addProperty("livemode", false); addProperty("used", false)
            }
            val number = c.form["card[number]"]
            if (number != null) {
                if (number.length !in 12..19 || number.any { !it.isDigit() }) throw HttpError(402, "Your card number is incorrect.",
                    mapOf("error" to mapOf("type" to "card_error", "code" to "incorrect_number", "message" to "Your card number is incorrect.")))
                id = state.nextId("tok_"); token.addProperty("type", "card")
                token.add("card", JsonObject().apply {
                    addProperty("id", state.nextId("card_")); addProperty("object", "card"); addProperty("last4", number.takeLast(4))
                    addProperty("brand", when (number.first()) { '4' -> "Visa"; '5' -> "MasterCard"; '3' -> "American Express"; else -> "Unknown" })
                    addProperty("funding", "debit"); addProperty("country", "US"); addProperty("currency", c.form["card[currency]"])
                    addProperty("exp_month", c.form.getValue("card[exp_month]").toInt()); addProperty("exp_year", c.form.getValue("card[exp_year]").toInt())
                    addProperty("address_line1", c.form["card[address_line1]"]); addProperty("address_zip", c.form["card[address_zip]"])
                })
            } else {
                val account = c.form["bank_account[account_number]"] ?: throw HttpError(400, "Missing card or bank_account")
                val routing = c.form["bank_account[routing_number]"] ?: throw HttpError(400, "Missing routing number")
                id = state.nextId("btok_"); token.addProperty("type", "bank_account")
                token.add("bank_account", JsonObject().apply {
                    addProperty("id", state.nextId("ba_")); addProperty("object", "bank_account"); addProperty("last4", account.takeLast(4))
                    addProperty("routing_number", routing); addProperty("country", c.form["bank_account[country]"])
                    addProperty("currency", c.form["bank_account[currency]"]); addProperty("status", "new")
                })
            }
            token.addProperty("id", id)
            state.providerTokens[id] = token
            token
        }
        // The callback of a card-swipe push's "not recognized" action: the runner disputes the transaction.
        route("POST", "swipes/{swipe_id}/not-recognized") { c ->
            c.runner.disputedSwipes += c.p("swipe_id")
            mapOf("swipe_id" to c.p("swipe_id"), "status" to "disputed")
        }
        route("GET", "financial/providers/payment") { c ->
            mapOf("provider" to if (c.runner.bankAccounts.any { it.str("provider") == "adyen" }) "adyen" else "stripe")
        }
        route("GET", "financial/ledgers/runnercards") { c ->
            mapOf("swipes" to state.completed(c.runner).flatMap { f ->
                f.receipts.filter { it.get("amount")?.isJsonObject == true }.map {
                    val cents = it.getAsJsonObject("amount").get("amount").asInt
                    mapOf("id" to it.str("id"), "amount" to cents, "localized_amount" to "$" + money(cents.toLong()))
                }
            })
        }
        route("POST", "runners/{runnerId}/runnercard") { c ->
            val r = self(c, "runnerId")
            val four = c.field("last_four_digits") ?: throw HttpError(422, "last_four_digits missing")
            if (four.length != 4 || four.any { !it.isDigit() }) throw HttpError(422, "Bad card digits")
            r.cardLastFour = four; r.hasValidCard = true
            null
        }
        route("GET", "runners/{customer_id}/runnercards/details") { c ->
            val r = self(c, "customer_id")
            mapOf("card" to r.cardLastFour?.let {
                mapOf("runnerId" to r.id, "lastFourDigits" to it, "nameOnCard" to "${r.legalFirstName} ${r.legalLastName}", "type" to "prepaid")
            })
        }

        // Stats, promos, credentials
        route("GET", "runners/{userId}/stats") { c ->
            val r = self(c, "userId")
            val from = Instant.parse(c.query.getValue("start")); val to = Instant.parse(c.query.getValue("end"))
            val done = state.completed(r, from, to)
            val dropped = r.dropped.count { !it.isBefore(from) && it.isBefore(to) }
            mapOf("stats" to mapOf(
                "favor_count" to done.size, "average_rating" to null,
                "first_favor_timestamp" to state.completed(r).mapNotNull { it.completedAt }.minOrNull()?.toString(),
                "completion_rate" to mapOf("order_completion_rate" to if (done.size + dropped == 0) null else done.size.toDouble() / (done.size + dropped)),
            ))
        }
        route("GET", "incentives/campaign-progress") { c ->
            // the app asks for "live" (running or about to) and "completed" (over, reached or not)
            val statuses = (c.query["statuses"] ?: "").split(',').map { it.trim().lowercase() }.filter { it.isNotBlank() }
                .flatMap { when (it) { "live" -> listOf("active", "upcoming"); "completed" -> listOf("completed", "expired"); else -> listOf(it) } }.toSet()
            val items = state.seed.arr("campaigns").map { it.asJsonObject }.map { camp ->
                val start = Instant.parse(camp.str("starts_at")); val end = Instant.parse(camp.str("ends_at"))
                val progress = state.completed(c.runner, start, end).size
                val target = camp.get("target").asInt
                val status = when { now() < start -> "upcoming"; now() > end -> "expired"; progress >= target -> "completed"; else -> "active" }
                mapOf("primary_incentive" to mapOf(
                    "id" to camp.get("id").asInt, "details_title" to camp.str("details_title"), "name" to camp.str("name"),
                    "subtitle" to camp.str("subtitle"), "description" to "Reward: $" + money(camp.get("reward_cents").asLong),
                    "event_progress" to listOf(mapOf("filled_bar_percent" to minOf(100.0, 100.0 * progress / target), "fg_color" to "#10B981",
                        "title" to "$progress of $target favors", "description" to null, "image_url" to null)),
                    "event_progress_label" to "$progress/$target", "show_event_progress" to true, "status" to status,
                    "status_image_url" to null, "extra" to null,
                ), "secondary_incentives" to emptyList<Any>())
            }.filter { statuses.isEmpty() || ((it["primary_incentive"] as Map<*, *>)["status"] as String) in statuses }
            mapOf("tooltip" to mapOf("title" to "Promotions", "description" to "Progress counts favors completed while a promotion runs."), "items" to items)
        }
        route("GET", "runners/{runner_id}/credentials/{credential_type}") { c ->
            val r = self(c, "runner_id")
            val type = c.p("credential_type")
            val status = r.credentials[type] ?: "NOT_YET_APPROVED"
            // batching rests on the runner's insulated bags: its property ("bags") counts them against the
            // market's requirement; the other credentials hold their status as a string
            val bags = type == "batching"
            val subject = if (bags) "bags" else type
            val valueType = if (bags) "integer" else "string"
            val required = if (bags) "${state.market(r.marketId)?.get("batching_bags")?.asInt ?: 1}" else "APPROVED"
            mapOf("runner_id" to r.id,
                "credential" to mapOf("id" to type, "subject" to type, "requirement_constraints" to listOf("$type-status")),
                "child_credentials" to emptyList<Any>(),
                "properties" to listOf(mapOf("id" to "$type-status", "subject" to subject,
                    "status" to mapOf("type" to status, "warning_text" to null, "description" to status.lowercase().replace('_', ' ')),
                    "property_value" to "$type-current", "last_calculation_date" to now().toString())),
                // the requirement ties the credential to its status property; the property's value is the
                // constraint that holds the runner's current status (or bag count)
                "constraints" to listOf(mapOf("id" to "$type-status", "subject" to subject,
                    "relationship" to mapOf("parent" to mapOf("credential_id" to type),
                        "child" to mapOf("credential_id" to null, "property_id" to "$type-status")),
                    "operator_name" to if (bags) "GREATER_THAN_OR_EQUAL_TO" else "EXACTLY_EQUAL_TO", "value" to required,
                    "value_type" to valueType),
                    mapOf("id" to "$type-current", "relationship" to null, "subject" to subject,
                        "operator_name" to "EXACTLY_EQUAL_TO", "value" to if (bags) "${r.insulatedBags}" else status,
                        "value_type" to valueType)))
        }
        route("POST", "runners/{runner_id}/batching-photo") { c ->
            val r = self(c, "runner_id")
            // the app names the credential by its route (BATCHING, SHOP); the shop's bag is "insulated_bag"
            val type = c.query["credential"]?.lowercase()?.takeIf { it != "shop" } ?: "insulated_bag"
            if (c.parts.isEmpty()) throw HttpError(422, "No photo")
            r.credentials[type] = "REVIEW_IN_PROCESS"
            mapOf("result" to true, "message" to "Photo received; the bag is in review.")
        }
        route("POST", "runner-credentials/api/v1/mobile/persona") { c ->
            val market = c.query["market"] ?: c.runner.marketId
            val start = c.runner.credentials["id_verification"] != "APPROVED"
            mapOf("should_start_verification" to start,
                "persona_verification" to if (start) mapOf("inquiry_id" to "inq_${c.runner.id}_$market", "session_token" to null,
                    "modal" to mapOf("title" to "Verify your identity", "name" to personaStatus(c.runner.credentials["id_verification"]),
                        "description" to "Take a photo of your ID and a selfie.")) else null)
        }
        route("GET", "runner-credentials/api/v1/mobile/runners/shop-and-deliver") { c ->
            val r = c.runner
            val bag = r.credentials["insulated_bag"] ?: "NOT_YET_APPROVED"
            mapOf("runner_id" to r.id,
                "education" to mapOf("status" to r.education, "url" to if (r.education == "completed") null else "http://127.0.0.1:$port/education/shop"),
                "insulation" to mapOf("status" to mapOf("type" to bag, "description" to bag.lowercase().replace('_', ' '),
                    "rejection_reason" to if (bag == "NOT_APPROVED") "Bag not visible in photo" else null), "bags" to r.insulatedBags))
        }
        route("GET", "runners/{id}/elite-runner") { c ->
            val r = self(c, "id")
            val done = state.completed(r, now().minus(Duration.ofDays(30))).size.toFloat()
            val dropped = r.dropped.count { it.isAfter(now().minus(Duration.ofDays(30))) }.toFloat()
            val rate = if (done + dropped == 0f) 0f else done / (done + dropped)
            val offers = state.assignments.values.filter { it.runnerId == r.id && it.createdAt.isAfter(now().minus(Duration.ofDays(30))) }
            val accepted = offers.count { it.acceptedAt != null }.toFloat()
            val answered = offers.count { !it.pending }.toFloat()
            val rating = r.seed.get("rating")?.asFloat ?: 5f
            // the four metrics the app reads by name (rates in percent); the date is an instant
            mapOf("metrics" to listOf(
                metric("acceptance-rate", if (answered == 0f) 0f else 100f * accepted / answered, 80f, 5f, answered),
                metric("completion-rate", 100f * rate, 95f, 5f, done + dropped),
                metric("runner-rating", rating, 4.8f, 5f, done),
                metric("completion-count", done, 20f, 1f, done),
            ), "last_updated_date" to now().toString())
        }

        // Beta features, contact options, inbox
        route("GET", "beta/experimental-features-opted-in-users") { c ->
            val beta = state.seed.getAsJsonObject("experimental_features")
            mapOf("opted_in" to c.runner.betaOptedIn, "included_features" to beta.arr("included_features"),
                "feedback_url" to beta.str("feedback_url"), "last_updated_date" to (c.runner.betaUpdated?.toString() ?: beta.str("last_updated_date")))
        }
        route("PATCH", "beta/experimental-features-opted-in-users") { c ->
            if (!c.json.has("opt_in")) throw HttpError(422, "opt_in missing")
            c.runner.betaOptedIn = c.json.bool("opt_in")
            c.runner.betaUpdated = now()
            null
        }
        route("GET", "runners/help/contact-options") { c ->
            val active = state.favors.values.any { it.runnerId == c.runner.id && !it.finished }
            mapOf("contact_option_contexts" to state.seed.arr("contact_options").map { it.asJsonObject }
                .filter { it.str("context") == if (active) "active-favors" else "no-favors" })
        }
        route("GET", "iac/chats") { c ->
            mapOf("sendbird_user_id" to "runner_${c.runner.id}", "sendbird_session_token" to "session_${c.runner.id}",
                "active_chats" to state.favors.values.filter { it.runnerId == c.runner.id && !it.finished }.map {
                    mapOf("favor_id" to it.id, "type" to "customer", "sendbird_channel_url" to "favor_${it.id}")
                })
        }
        route("PUT", "iac/users/language") { c ->
            c.runner.devices += JsonObject().apply { addProperty("language", c.json.str("language")) }
            null
        }
    }

    private fun earningsLine(id: String, title: String, cents: Long) = mapOf("id" to id, "title" to title, "money" to amount(cents))

    /** DepositAccountResponse for the runner's debit cards, then bank accounts. */
    private fun depositAccounts(r: Runner) =
        r.payoutAccounts.map { mapOf("id" to it.str("id"), "type" to "credit_card", "formatted_card_brand" to it.str("formatted_card_brand"),
            "formatted_last_four_digits" to it.str("formatted_last_four_digits"), "icon_url" to null, "status" to null) } +
        r.bankAccounts.map { mapOf("id" to it.str("id"), "type" to "bank_account", "bank_name" to (it.str("bank_name") ?: "Bank"),
            "formatted_last_four_digits" to "•••• ${it.str("bank_last_four")}", "icon_url" to null, "status" to null) }

    private fun metric(name: String, value: Float, eliteAt: Float, minCount: Float, count: Float) = mapOf(
        "name" to name, "value" to value,
        "thresholds" to mapOf("elite_runner" to mapOf("approved" to (value >= eliteAt), "value" to eliteAt),
            "evaluation_count" to mapOf("approved" to (count >= minCount), "value" to minCount)),
    )

    private fun ownAssignment(c: Call): Assignment {
        val a = state.assignments[c.p("assignment_id")] ?: throw HttpError(404, "No assignment")
        if (a.runnerId != c.runner.id) throw HttpError(403, "Offer is for another runner")
        return a
    }

    /** The runner's latest offer of the trip in the path. */
    private fun ownTripOffer(c: Call): Assignment {
        val offers = state.assignments.values.filter { it.tripId == c.p("trip_id") }
        if (offers.isEmpty()) throw HttpError(404, "No offer of trip ${c.p("trip_id")}")
        return offers.lastOrNull { it.runnerId == c.runner.id } ?: throw HttpError(403, "Offer is for another runner")
    }

    private fun shopFavor(c: Call): Favor {
        val f = favorOf(c, c.p("order_id"))
        if (f.seed.str("type") != "shop") throw HttpError(404, "Favor ${f.id} is not a shop order")
        if (f.runnerId != c.runner.id) throw HttpError(403, "Accept the favor first")
        return f
    }

    /** A JPEG of one colour, [width] by [height], as a customer's photo of their ID (landscape) or face (portrait), or a runner's picture. */
    private fun customerPhoto(width: Int, height: Int, rgb: Int): ByteArray {
        val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, rgb)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** A PNG of [code]'s bits, eight black or white squares a character, one row a character, as a scanner reads it. */
    private fun codeImage(code: String): ByteArray {
        val cell = 8
        val image = java.awt.image.BufferedImage(8 * cell, code.length * cell, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
        code.forEachIndexed { row, ch ->
            for (bit in 0 until 8) if ((ch.code shr (7 - bit)) and 1 == 0) {
                for (y in 0 until cell) for (x in 0 until cell) image.setRGB(bit * cell + x, row * cell + y, 0xFFFFFF)
            }
        }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** A UPC as the app's barcode parser reads a scanned label before matching it: no check digit, no leading zeros. */
    private fun scanUpc(upc: String) = upc.dropLast(1).trimStart('0')

    private fun shopItemJson(item: JsonObject, sequence: Int): Map<String, Any?> {
        val product = state.catalog.firstOrNull { it.str("upc") == item.str("upc") }
        return mapOf(
            "id" to item.str("id"), "substitution_preference" to item.get("substitution_preference")?.takeUnless { it.isJsonNull }, "shopping_sequence" to sequence, "image_url" to null,
            "quantity" to item.get("quantity").asFloat, "unit" to "each",
            "location" to product?.let { mapOf("aisle" to it.str("aisle"), "map_url" to "http://127.0.0.1:$port/store-map/aisle-${it.str("aisle")}.png") },
            "description" to item.str("description"),
            "size" to product?.str("size"), "average_weight" to null, "in_stock" to true, "category" to product?.str("category"),
            "upcs" to listOfNotNull(item.str("upc")?.let(::scanUpc)), "spec" to null, "require_id_check" to (product?.str("category") == "Beer"),
            "notes" to null, "shop_unit" to "each", "shopper_pick_method" to "scan", "special_instructions" to emptyList<String>(), "tips_ref" to null,
        )
    }

    private fun shopOrderJson(f: Favor) = mapOf(
        "order_id" to f.id, "external_order_id" to "EXT-${f.id}",
        "items" to f.items.sortedBy { state.catalog.firstOrNull { c -> c.str("upc") == it.str("upc") }?.str("aisle")?.toIntOrNull() ?: 99 }
            .mapIndexed { i, item -> shopItemJson(item, i + 1) },
        "shopped_items" to f.shopped, "notes" to f.seed.str("notes"), "substitution_preference" to null,
        "checkout_lanes" to null, "tips" to null,
    )

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}

fun parseQuery(raw: String): Map<String, String> =
    raw.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
