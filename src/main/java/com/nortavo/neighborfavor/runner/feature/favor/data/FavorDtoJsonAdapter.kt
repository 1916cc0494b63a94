package com.nortavo.neighborfavor.runner.feature.favor.data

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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import models.json.AnnouncementState
import user.User2

/**
 * Reads and writes FavorDto using its snake_case keys, as Moshi's code generator does for
 * @JsonClass(generateAdapter = true): every field without a default must be present, and the
 * non-null ones non-null; absent fields with defaults take them.
 */
class FavorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FavorDto>() {
    /** Names are matched by position: selectName returns the index in this list. */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "is_alcohol", "is_efs", "show_item_checklist", "skip_verify_items_step", "stage",
            "accepted_at", "last_assigned_at", "created_at", "cached_at", "id", "assign_status",
            "title", "type", "notes", "cancellation_reasons", "identity_verification_id",
            "delivery_address", "assignment", "customer_contact_preference", "definitions",
            "dynamic_pay", "details", "geofences", "properties", "order_items", "requirements",
            "runner_receipts", "warnings", "location_issue_reasons", "merchant", "receipt",
            "returnable", "take_delivery_photo", "verify_delivery_photo", "shopping_notes",
            "customer", "trip_id", "trip_ordinal", "trip_favor_summaries", "localStage",
            "cacheDirectoryPath", "hasVerifiedItems", "hasEnteredPrice", "is_shopping",
            "favor_type_details")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAlcohol")

    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "stage")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "acceptedAt")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastAssignedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "assignStatus")

    private val nullableFavorCancelReasonsAdapter: JsonAdapter<FavorCancelReasons?> =
            moshi.adapter(FavorCancelReasons::class.java, emptySet(), "cancellationSpec")

    private val deliveryAddressAdapter: JsonAdapter<DeliveryAddress> =
            moshi.adapter(DeliveryAddress::class.java, emptySet(), "deliveryAddress")

    private val nullableAssignmentDtoAdapter: JsonAdapter<AssignmentDto?> =
            moshi.adapter(AssignmentDto::class.java, emptySet(), "assignment")

    private val nullableCustomerContactPreferenceAdapter: JsonAdapter<CustomerContactPreference?> =
            moshi.adapter(CustomerContactPreference::class.java, emptySet(), "customerContactPreference")

    private val definitionsDtoAdapter: JsonAdapter<DefinitionsDto> =
            moshi.adapter(DefinitionsDto::class.java, emptySet(), "definitionsDto")

    private val nullableDynamicPayAdapter: JsonAdapter<DynamicPay?> =
            moshi.adapter(DynamicPay::class.java, emptySet(), "dynamicPay")

    private val listOfFavorBannerAdapter: JsonAdapter<List<FavorBanner>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FavorBanner::class.java), emptySet(), "details")

    private val listOfGeofence2Adapter: JsonAdapter<List<Geofence2>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Geofence2::class.java), emptySet(), "geofencesDto")

    private val listOfFavorPropertyAdapter: JsonAdapter<List<FavorProperty>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FavorProperty::class.java), emptySet(), "properties")

    private val listOfOrderItemAdapter: JsonAdapter<List<OrderItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java), emptySet(), "items")

    private val listOfFavorConditionAdapter: JsonAdapter<List<FavorCondition>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FavorCondition::class.java), emptySet(), "requirements")

    private val listOfRunnerReceiptsAdapter: JsonAdapter<List<RunnerReceipts>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RunnerReceipts::class.java), emptySet(), "runnerReceipts")

    private val listOfAnnouncementStateAdapter: JsonAdapter<List<AnnouncementState>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnnouncementState::class.java), emptySet(), "warningsDto")

    private val nullableLocationIssueReasonsAdapter: JsonAdapter<LocationIssueReasons?> =
            moshi.adapter(LocationIssueReasons::class.java, emptySet(), "locationIssueReasons")

    private val nullableMerchantAdapter: JsonAdapter<Merchant?> =
            moshi.adapter(Merchant::class.java, emptySet(), "merchant")

    private val favorPricingAdapter: JsonAdapter<FavorPricing> =
            moshi.adapter(FavorPricing::class.java, emptySet(), "receipt")

    private val returnPolicyAdapter: JsonAdapter<ReturnPolicy> =
            moshi.adapter(ReturnPolicy::class.java, emptySet(), "returnable")

    private val nullableScreenCopyAdapter: JsonAdapter<ScreenCopy?> =
            moshi.adapter(ScreenCopy::class.java, emptySet(), "takeDeliveryPhoto")

    private val nullableShoppingNotesAdapter: JsonAdapter<ShoppingNotes?> =
            moshi.adapter(ShoppingNotes::class.java, emptySet(), "shoppingNotes")

    private val user2Adapter: JsonAdapter<User2> = moshi.adapter(User2::class.java, emptySet(), "customer")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tripOrdinal")

    private val nullableListOfTripFavorSummaryAdapter: JsonAdapter<List<TripFavorSummary>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TripFavorSummary::class.java), emptySet(), "tripFavorSummaries")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "localStage")

    private val nullableFavorTypeDetailsAdapter: JsonAdapter<FavorTypeDetails?> =
            moshi.adapter(FavorTypeDetails::class.java, emptySet(), "favorTypeDetails")

    override fun fromJson(reader: JsonReader): FavorDto {
        var isAlcohol: Boolean? = null
        var isAutomatedOrder: Boolean? = null
        var isShowItemChecklist: Boolean? = null
        var isSkipVerifyItems: Boolean? = null
        var stage: Float? = null
        var acceptedAt: Long? = null
        var lastAssignedAt: Long? = null
        var createdAt: Long? = null
        var cachedAt: Long? = null
        var id: String? = null
        var assignStatus: String? = null
        var title: String? = null
        var type: String? = null
        var notes: String? = null
        var cancellationSpec: FavorCancelReasons? = null
        var identityVerificationId: String? = null
        var deliveryAddress: DeliveryAddress? = null
        var assignment: AssignmentDto? = null
        var customerContactPreference: CustomerContactPreference? = null
        var definitionsDto: DefinitionsDto? = null
        var dynamicPay: DynamicPay? = null
        var details: List<FavorBanner>? = null
        var geofencesDto: List<Geofence2>? = null
        var properties: List<FavorProperty>? = null
        var items: List<OrderItem>? = null
        var requirements: List<FavorCondition>? = null
        var runnerReceipts: List<RunnerReceipts>? = null
        var warningsDto: List<AnnouncementState>? = null
        var locationIssueReasons: LocationIssueReasons? = null
        var merchant: Merchant? = null
        var receipt: FavorPricing? = null
        var returnable: ReturnPolicy? = null
        var takeDeliveryPhoto: ScreenCopy? = null
        var verifyDeliveryPhoto: ScreenCopy? = null
        var shoppingNotes: ShoppingNotes? = null
        var customer: User2? = null
        var tripId: String? = null
        var tripOrdinal: Int? = null
        var tripFavorSummaries: List<TripFavorSummary>? = null
        var localStage: Float? = null
        var cacheDirectoryPath: String? = null
        var hasVerifiedItems: Boolean? = null
        var hasEnteredPrice: Boolean? = null
        var isShopping: Boolean? = null
        var favorTypeDetails: FavorTypeDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isAlcohol = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAlcohol", "is_alcohol", reader)
                1 -> isAutomatedOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutomatedOrder", "is_efs", reader)
                2 -> isShowItemChecklist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowItemChecklist", "show_item_checklist", reader)
                3 -> isSkipVerifyItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSkipVerifyItems", "skip_verify_items_step", reader)
                4 -> stage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
                5 -> acceptedAt = nullableLongAdapter.fromJson(reader)
                6 -> lastAssignedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastAssignedAt", "last_assigned_at", reader)
                7 -> createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                8 -> cachedAt = nullableLongAdapter.fromJson(reader)
                9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                10 -> assignStatus = nullableStringAdapter.fromJson(reader)
                11 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                12 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                13 -> notes = nullableStringAdapter.fromJson(reader)
                14 -> cancellationSpec = nullableFavorCancelReasonsAdapter.fromJson(reader)
                15 -> identityVerificationId = nullableStringAdapter.fromJson(reader)
                16 -> deliveryAddress = deliveryAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryAddress", "delivery_address", reader)
                17 -> assignment = nullableAssignmentDtoAdapter.fromJson(reader)
                18 -> customerContactPreference = nullableCustomerContactPreferenceAdapter.fromJson(reader)
                19 -> definitionsDto = definitionsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("definitionsDto", "definitions", reader)
                20 -> dynamicPay = nullableDynamicPayAdapter.fromJson(reader)
                21 -> details = listOfFavorBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                22 -> geofencesDto = listOfGeofence2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("geofencesDto", "geofences", reader)
                23 -> properties = listOfFavorPropertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties", "properties", reader)
                24 -> items = listOfOrderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "order_items", reader)
                25 -> requirements = listOfFavorConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requirements", "requirements", reader)
                26 -> runnerReceipts = listOfRunnerReceiptsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("runnerReceipts", "runner_receipts", reader)
                27 -> warningsDto = listOfAnnouncementStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warningsDto", "warnings", reader)
                28 -> locationIssueReasons = nullableLocationIssueReasonsAdapter.fromJson(reader)
                29 -> merchant = nullableMerchantAdapter.fromJson(reader)
                30 -> receipt = favorPricingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt", "receipt", reader)
                31 -> returnable = returnPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnable", "returnable", reader)
                32 -> takeDeliveryPhoto = nullableScreenCopyAdapter.fromJson(reader)
                33 -> verifyDeliveryPhoto = nullableScreenCopyAdapter.fromJson(reader)
                34 -> shoppingNotes = nullableShoppingNotesAdapter.fromJson(reader)
                35 -> customer = user2Adapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
                36 -> tripId = nullableStringAdapter.fromJson(reader)
                37 -> tripOrdinal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripOrdinal", "trip_ordinal", reader)
                38 -> tripFavorSummaries = nullableListOfTripFavorSummaryAdapter.fromJson(reader)
                39 -> localStage = nullableFloatAdapter.fromJson(reader)
                40 -> cacheDirectoryPath = nullableStringAdapter.fromJson(reader)
                41 -> hasVerifiedItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVerifiedItems", "hasVerifiedItems", reader)
                42 -> hasEnteredPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasEnteredPrice", "hasEnteredPrice", reader)
                43 -> isShopping = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShopping", "is_shopping", reader)
                44 -> favorTypeDetails = nullableFavorTypeDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields with defaults take the defaults that FavorDto declares.
        return FavorDto(
            isAlcohol = isAlcohol ?: throw Util.missingProperty("isAlcohol", "is_alcohol", reader),
            isAutomatedOrder = isAutomatedOrder ?: throw Util.missingProperty("isAutomatedOrder", "is_efs", reader),
            isShowItemChecklist = isShowItemChecklist ?: throw Util.missingProperty("isShowItemChecklist", "show_item_checklist", reader),
            isSkipVerifyItems = isSkipVerifyItems ?: throw Util.missingProperty("isSkipVerifyItems", "skip_verify_items_step", reader),
            stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
            acceptedAt = acceptedAt,
            lastAssignedAt = lastAssignedAt ?: throw Util.missingProperty("lastAssignedAt", "last_assigned_at", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            cachedAt = cachedAt,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            assignStatus = assignStatus,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            notes = notes,
            cancellationSpec = cancellationSpec,
            identityVerificationId = identityVerificationId,
            deliveryAddress = deliveryAddress ?: throw Util.missingProperty("deliveryAddress", "delivery_address", reader),
            assignment = assignment,
            customerContactPreference = customerContactPreference,
            definitionsDto = definitionsDto ?: throw Util.missingProperty("definitionsDto", "definitions", reader),
            dynamicPay = dynamicPay,
            details = details ?: throw Util.missingProperty("details", "details", reader),
            geofencesDto = geofencesDto ?: throw Util.missingProperty("geofencesDto", "geofences", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
            items = items ?: throw Util.missingProperty("items", "order_items", reader),
            requirements = requirements ?: throw Util.missingProperty("requirements", "requirements", reader),
            runnerReceipts = runnerReceipts ?: throw Util.missingProperty("runnerReceipts", "runner_receipts", reader),
            warningsDto = warningsDto ?: throw Util.missingProperty("warningsDto", "warnings", reader),
            locationIssueReasons = locationIssueReasons,
            merchant = merchant,
            receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
            returnable = returnable ?: throw Util.missingProperty("returnable", "returnable", reader),
            takeDeliveryPhoto = takeDeliveryPhoto,
            verifyDeliveryPhoto = verifyDeliveryPhoto,
            shoppingNotes = shoppingNotes,
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
            tripId = tripId,
            tripOrdinal = tripOrdinal ?: 0,
            tripFavorSummaries = tripFavorSummaries,
            localStage = localStage,
            cacheDirectoryPath = cacheDirectoryPath,
            hasVerifiedItems = hasVerifiedItems ?: false,
            hasEnteredPrice = hasEnteredPrice ?: false,
            isShopping = isShopping ?: false,
            favorTypeDetails = favorTypeDetails,
        )
    }

    override fun toJson(writer: JsonWriter, value: FavorDto?) {
        // Null is rejected; callers that need to write nulls wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_alcohol")
        booleanAdapter.toJson(writer, value.isAlcohol)
        writer.name("is_efs")
        booleanAdapter.toJson(writer, value.isAutomatedOrder)
        writer.name("show_item_checklist")
        booleanAdapter.toJson(writer, value.isShowItemChecklist)
        writer.name("skip_verify_items_step")
        booleanAdapter.toJson(writer, value.isSkipVerifyItems)
        writer.name("stage")
        floatAdapter.toJson(writer, value.stage)
        writer.name("accepted_at")
        nullableLongAdapter.toJson(writer, value.acceptedAt)
        writer.name("last_assigned_at")
        longAdapter.toJson(writer, value.lastAssignedAt)
        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("cached_at")
        nullableLongAdapter.toJson(writer, value.cachedAt)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("assign_status")
        nullableStringAdapter.toJson(writer, value.assignStatus)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("cancellation_reasons")
        nullableFavorCancelReasonsAdapter.toJson(writer, value.cancellationSpec)
        writer.name("identity_verification_id")
        nullableStringAdapter.toJson(writer, value.identityVerificationId)
        writer.name("delivery_address")
        deliveryAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("assignment")
        nullableAssignmentDtoAdapter.toJson(writer, value.assignment)
        writer.name("customer_contact_preference")
        nullableCustomerContactPreferenceAdapter.toJson(writer, value.customerContactPreference)
        writer.name("definitions")
        definitionsDtoAdapter.toJson(writer, value.definitionsDto)
        writer.name("dynamic_pay")
        nullableDynamicPayAdapter.toJson(writer, value.dynamicPay)
        writer.name("details")
        listOfFavorBannerAdapter.toJson(writer, value.details)
        writer.name("geofences")
        listOfGeofence2Adapter.toJson(writer, value.geofencesDto)
        writer.name("properties")
        listOfFavorPropertyAdapter.toJson(writer, value.properties)
        writer.name("order_items")
        listOfOrderItemAdapter.toJson(writer, value.items)
        writer.name("requirements")
        listOfFavorConditionAdapter.toJson(writer, value.requirements)
        writer.name("runner_receipts")
        listOfRunnerReceiptsAdapter.toJson(writer, value.runnerReceipts)
        writer.name("warnings")
        listOfAnnouncementStateAdapter.toJson(writer, value.warningsDto)
        writer.name("location_issue_reasons")
        nullableLocationIssueReasonsAdapter.toJson(writer, value.locationIssueReasons)
        writer.name("merchant")
        nullableMerchantAdapter.toJson(writer, value.merchant)
        writer.name("receipt")
        favorPricingAdapter.toJson(writer, value.receipt)
        writer.name("returnable")
        returnPolicyAdapter.toJson(writer, value.returnable)
        writer.name("take_delivery_photo")
        nullableScreenCopyAdapter.toJson(writer, value.takeDeliveryPhoto)
        writer.name("verify_delivery_photo")
        nullableScreenCopyAdapter.toJson(writer, value.verifyDeliveryPhoto)
        writer.name("shopping_notes")
        nullableShoppingNotesAdapter.toJson(writer, value.shoppingNotes)
        writer.name("customer")
        user2Adapter.toJson(writer, value.customer)
        writer.name("trip_id")
        nullableStringAdapter.toJson(writer, value.tripId)
        writer.name("trip_ordinal")
        intAdapter.toJson(writer, value.tripOrdinal)
        writer.name("trip_favor_summaries")
        nullableListOfTripFavorSummaryAdapter.toJson(writer, value.tripFavorSummaries)
        writer.name("localStage")
        nullableFloatAdapter.toJson(writer, value.localStage)
        writer.name("cacheDirectoryPath")
        nullableStringAdapter.toJson(writer, value.cacheDirectoryPath)
        writer.name("hasVerifiedItems")
        booleanAdapter.toJson(writer, value.hasVerifiedItems)
        writer.name("hasEnteredPrice")
        booleanAdapter.toJson(writer, value.hasEnteredPrice)
        writer.name("is_shopping")
        booleanAdapter.toJson(writer, value.isShopping)
        writer.name("favor_type_details")
        nullableFavorTypeDetailsAdapter.toJson(writer, value.favorTypeDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavorDto)"
}

