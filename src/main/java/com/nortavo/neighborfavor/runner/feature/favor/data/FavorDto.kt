/*
 * Describes one favor as Moshi decodes it from JSON, mapping the payload's snake_case keys onto
 * Kotlin properties through their @Json names. Nested parts such as the delivery address,
 * assignment, merchant, pricing and order items are decoded into their own model types. The
 * trailing block holds the trip fields and further flags, which take their defaults when their
 * keys are absent. Properties without an @Json name, such as localStage and cacheDirectoryPath,
 * are read and written under their Kotlin names.
 */
package com.nortavo.neighborfavor.runner.feature.favor.data

import models.json.AnnouncementState
import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress
import com.nortavo.neighborfavor.runner.data.favor.api.model.DynamicPay
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorBanner
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCancelReasons
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorCondition
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPricing
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorTypeDetails
import com.nortavo.neighborfavor.runner.data.favor.api.model.LocationIssueReasons
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.ReturnPolicy
import com.nortavo.neighborfavor.runner.data.favor.api.model.RunnerReceipts
import com.nortavo.neighborfavor.runner.data.favor.api.model.ScreenCopy
import com.nortavo.neighborfavor.runner.data.favor.api.model.ShoppingNotes
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db.DefinitionsDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import user.User2

/**
 * The generated adapter treats each non-null property without a default, such as id, title,
 * deliveryAddress or customer, as required: a missing or null key makes decoding fail with a
 * JsonDataException instead of building the object. Nullable properties such as acceptedAt or
 * merchant accept either a missing key or null. Defaulted properties take their default when the
 * key is absent, so a payload without trip_ordinal gives tripOrdinal 0, and one without
 * is_shopping gives false. requirements is the only var, so it alone can be reassigned after
 * decoding; changing any other field needs copy().
 */
@JsonClass(generateAdapter = true)
data class FavorDto(
    @Json(name = "is_alcohol") val isAlcohol: Boolean ,
    @Json(name = "is_efs")  val isAutomatedOrder: Boolean,
    @Json(name = "show_item_checklist")  val isShowItemChecklist: Boolean,
    @Json(name = "skip_verify_items_step") val isSkipVerifyItems: Boolean,
    val stage: Float,
    @Json(name = "accepted_at") val acceptedAt: Long?,
    @Json(name = "last_assigned_at") val lastAssignedAt: Long,
    @Json(name = "created_at") val createdAt: Long,
    @Json(name = "cached_at") val cachedAt: Long?,
    val id: String,
    @Json(name = "assign_status") val assignStatus: String?,
    val title: String,
    val type: String,
    val notes: String?,
    @Json(name = "cancellation_reasons") val cancellationSpec: FavorCancelReasons?,
    @Json(name = "identity_verification_id")val identityVerificationId: String?,
    @Json(name = "delivery_address")val deliveryAddress: DeliveryAddress,
    val assignment: AssignmentDto?,
    @Json(name = "customer_contact_preference")val customerContactPreference: CustomerContactPreference?,
    @Json(name = "definitions") val definitionsDto: DefinitionsDto,
    @Json(name = "dynamic_pay") val dynamicPay: DynamicPay?,
    val details: List<FavorBanner>,
    @Json(name = "geofences") val geofencesDto: List<Geofence2>,
    val properties: List<FavorProperty>,
    @Json(name = "order_items") val items: List<OrderItem>,
    var requirements: List<FavorCondition>,
    @Json(name = "runner_receipts") val runnerReceipts: List<RunnerReceipts>,
    @Json(name = "warnings") val warningsDto: List<AnnouncementState>,
    @Json(name = "location_issue_reasons")  val locationIssueReasons: LocationIssueReasons?,
    val merchant: Merchant?,
    val receipt: FavorPricing,
    val returnable: ReturnPolicy,
    @Json(name = "take_delivery_photo")  val takeDeliveryPhoto: ScreenCopy?,
    @Json(name = "verify_delivery_photo") val verifyDeliveryPhoto: ScreenCopy?,
    @Json(name = "shopping_notes")val shoppingNotes: ShoppingNotes?,
    val customer: User2,
    // Trip-specific fields
    @Json(name = "trip_id") val tripId: String? = null,
    @Json(name = "trip_ordinal") val tripOrdinal: Int = 0,
    @Json(name = "trip_favor_summaries") val tripFavorSummaries: List<TripFavorSummary>? = null,

    val localStage: Float? = null,
    val cacheDirectoryPath: String? = null,

    val hasVerifiedItems: Boolean = false,
    val hasEnteredPrice: Boolean = false,
    @Json(name = "is_shopping") val isShopping: Boolean = false,

    @Json(name = "favor_type_details") val favorTypeDetails: FavorTypeDetails? = null,
)
