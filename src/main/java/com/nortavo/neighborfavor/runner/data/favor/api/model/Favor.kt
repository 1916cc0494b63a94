/*
 * Holds one favor as the API describes it, plus a few derived views: its stage, a display name, a
 * numeric type code, merged notes and a warning lookup by contact type. Many fields are @JvmField
 * vars, so Java callers read and change them directly. equals and hashCode cover all 44
 * constructor properties, mutable ones included, so changing any var changes both results.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import android.graphics.Bitmap
import android.text.TextUtils

import app.returns.model.FavorSummary

import logging.Logger

import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto

import java.io.File
import java.util.Locale

import user.User2

/**
 * Plain holder with no validation: every list, nullable reference and timestamp is stored as
 * passed in. cachedAt and cacheDirectory are ordinary mutable properties that also take part in
 * equality, so two copies of one favor cached at different times compare unequal.
 */
@Suppress("unused")
class Favor(
    val id: String,
    @JvmField var title: String,
    @JvmField var assignment: AssignmentDto?,

    @Suppress("SpellCheckingInspection")
    @JvmField var details: List<FavorBanner>,

    val type: String,
    val stageId: Float,
    val deliveryAddress: DeliveryAddress,

    @JvmField val acceptedMillis: Long,
    @JvmField val assignedMillis: Long,
    @JvmField val createdMillis: Long,

    var cachedAt: Long,
    @JvmField var isAlcohol: Boolean,
    @JvmField var isAutomatedOrder: Boolean,
    val isShowItemChecklist: Boolean,
    val isSkipVerifyItems: Boolean,
    val assignStatus: String?,
    @JvmField var notes: String?,
    @JvmField var cancellationSpec: FavorCancelReasons?,
    val identityVerificationId: String?,
    @JvmField var customerContactPreference: CustomerContactPreference?,
    val definitions: Definitions,
    @JvmField var dynamicPay: DynamicPay?,

    @Suppress("SpellCheckingInspection")
    val geofences: List<FavorGeofence>,

    val properties: List<FavorProperty>,
    val items: List<OrderItem>,
    @JvmField var requirements: List<FavorCondition>,
    @JvmField var runnerReceipts: List<RunnerReceipts>,
    val warnings: List<FavorSummary>,
    val locationIssueReasons: LocationIssueReasons?,
    @JvmField val merchant: Merchant?,
    @JvmField var receipt: FavorPricing,
    @JvmField var returnable: ReturnPolicy,
    val takeDeliveryPhoto: ScreenCopy?,
    val verifyDeliveryPhoto: ScreenCopy?,
    val shoppingNotes: ShoppingNotes?,
    val customer: User2,
    val tripId: String?,
    val tripOrdinal: Int,
    val tripFavorSummaries: List<TripFavorSummary>?,
    val isShopping: Boolean,
    var cacheDirectory: File?,
    @JvmField var hasVerifiedItems: Boolean,
    @JvmField var hasEnteredPrice: Boolean,

    val favorTypeDetails: FavorTypeDetails?,

    ) {
    // Scans warnings in list order and returns the first match, or null when the list is empty or
    // nothing matches. Warnings without returnReasonMetadata are skipped, not treated as errors.
    fun findWarningByContactType(contactType: CustomerContactPreference.ContactType): FavorSummary? {
        for (warning in warnings) {
            val returnReasonMetadata = warning.returnReasonMetadata

            if (returnReasonMetadata != null) {
                val contactTypeTrigger = returnReasonMetadata.contactTypeTrigger

                // === compares references, so a match needs the very same ContactType object, not
                // merely an equal one.
                if (contactTypeTrigger === contactType) {
                    return warning
                }
            }
        }

        return null
    }

    // The float is turned into text before the lookup, so a stageId of 3f is passed as "3.0".
    // Which stage that maps to is decided entirely by FavorStage.fromApiStageValue.
    fun getStage(): FavorStage {
        return FavorStage.fromApiStageValue(stageId.toString())
    }

    // Prefers the merchant's name and falls back to title only when there is no merchant or its
    // name is null.
    fun getDisplayName(): String? {
        if (merchant != null && merchant.name != null) {
            return merchant.name
        }

        return title
    }

    // Matching is by case-sensitive substring, and FLEET is tested first. So "fleet" gives 2,
    // "normal_delivery" gives 1, a type containing both words gives 2, and "Normal" or "express"
    // logs a message and gives 0.
    val typeCode: Int
        get() {
            var typeCode = 0

            if (type.contains(FLEET)) {
                typeCode = 2
            } else if (type.contains(NORMAL)) {
                typeCode = 1
            } else {
                Logger.log("Favor type not supported")
            }

            return typeCode
        }

    // Joins the favor's notes and the merchant's notes, with a blank line between them only when
    // both are present. TextUtils.isEmpty treats null and "" alike. For example, "Ring bell" and
    // "Side door" give "Ring bell\n\nSide door", one alone gives just that text, and neither gives
    // "".
    fun getFullNotes(): String {
        val hasNotes = !TextUtils.isEmpty(notes)
        val hasMerchantNotes =
            merchant != null && !TextUtils.isEmpty(merchant.notes)

        var fullNotes = ""

        if (hasNotes) {
            fullNotes += notes
        }

        if (hasNotes && hasMerchantNotes) {
            fullNotes += "\n\n"
        }

        // The merchant != null check lets merchant be smart-cast. hasMerchantNotes already implies
        // it.
        if (merchant != null && hasMerchantNotes) {
            fullNotes += merchant.notes
        }

        return fullNotes
    }

    // Only id, stageId and cachedAt are printed. Locale.US keeps the decimal point in stageId the
    // same on every device locale.
    override fun toString(): String {
        return String.format(
            Locale.US,
            "{id=%s stageId=%s cachedAt=%d}", id, stageId, cachedAt
        )
    }

    // Same value for every instance, whatever the favor's contents.
    val compressFormat: Bitmap.CompressFormat
        get() = Bitmap.CompressFormat.JPEG

    val favorId: String
        get() = id

    // Checks for the same reference, then the type, then each property in declaration order,
    // stopping at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Favor) {
            return false
        }

        if (id != other.id) return false
        if (title != other.title) return false
        if (assignment != other.assignment) return false
        if (details != other.details) return false
        if (type != other.type) return false
        // compareTo, unlike !=, treats NaN as equal to NaN and 0.0 as different from -0.0. That
        // matches Float.hashCode below, so equal favors keep equal hashes.
        if (stageId.compareTo(other.stageId) != 0) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (acceptedMillis != other.acceptedMillis) return false
        if (assignedMillis != other.assignedMillis) return false
        if (createdMillis != other.createdMillis) return false
        if (cachedAt != other.cachedAt) return false
        if (isAlcohol != other.isAlcohol) return false
        if (isAutomatedOrder != other.isAutomatedOrder) return false
        if (isShowItemChecklist != other.isShowItemChecklist) return false
        if (isSkipVerifyItems != other.isSkipVerifyItems) return false
        if (assignStatus != other.assignStatus) return false
        if (notes != other.notes) return false
        if (cancellationSpec != other.cancellationSpec) return false
        if (identityVerificationId != other.identityVerificationId) return false
        if (customerContactPreference != other.customerContactPreference) return false
        if (definitions != other.definitions) return false
        if (dynamicPay != other.dynamicPay) return false
        if (geofences != other.geofences) return false
        if (properties != other.properties) return false
        if (items != other.items) return false
        if (requirements != other.requirements) return false
        if (runnerReceipts != other.runnerReceipts) return false
        if (warnings != other.warnings) return false
        if (locationIssueReasons != other.locationIssueReasons) return false
        if (merchant != other.merchant) return false
        if (receipt != other.receipt) return false
        if (returnable != other.returnable) return false
        if (takeDeliveryPhoto != other.takeDeliveryPhoto) return false
        if (verifyDeliveryPhoto != other.verifyDeliveryPhoto) return false
        if (shoppingNotes != other.shoppingNotes) return false
        if (customer != other.customer) return false
        if (tripId != other.tripId) return false
        if (tripOrdinal != other.tripOrdinal) return false
        if (tripFavorSummaries != other.tripFavorSummaries) return false
        if (isShopping != other.isShopping) return false
        // File equality compares path names only, not what is on disk.
        if (cacheDirectory != other.cacheDirectory) return false
        if (hasVerifiedItems != other.hasVerifiedItems) return false
        if (hasEnteredPrice != other.hasEnteredPrice) return false
        if (favorTypeDetails != other.favorTypeDetails) return false
        return true
    }

    // Uses the usual multiply-by-31 chain over the same properties and in the same order as
    // equals, with 0 for a null nullable property. Int overflow wraps around silently, which is
    // harmless for a hash. Any property added to equals must be added here too, or equal objects
    // could hash differently.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (assignment?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + stageId.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + acceptedMillis.hashCode()
        result = 31 * result + assignedMillis.hashCode()
        result = 31 * result + createdMillis.hashCode()
        result = 31 * result + cachedAt.hashCode()
        result = 31 * result + isAlcohol.hashCode()
        result = 31 * result + isAutomatedOrder.hashCode()
        result = 31 * result + isShowItemChecklist.hashCode()
        result = 31 * result + isSkipVerifyItems.hashCode()
        result = 31 * result + (assignStatus?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (cancellationSpec?.hashCode() ?: 0)
        result = 31 * result + (identityVerificationId?.hashCode() ?: 0)
        result = 31 * result + (customerContactPreference?.hashCode() ?: 0)
        result = 31 * result + definitions.hashCode()
        result = 31 * result + (dynamicPay?.hashCode() ?: 0)
        result = 31 * result + geofences.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + requirements.hashCode()
        result = 31 * result + runnerReceipts.hashCode()
        result = 31 * result + warnings.hashCode()
        result = 31 * result + (locationIssueReasons?.hashCode() ?: 0)
        result = 31 * result + (merchant?.hashCode() ?: 0)
        result = 31 * result + receipt.hashCode()
        result = 31 * result + returnable.hashCode()
        result = 31 * result + (takeDeliveryPhoto?.hashCode() ?: 0)
        result = 31 * result + (verifyDeliveryPhoto?.hashCode() ?: 0)
        result = 31 * result + (shoppingNotes?.hashCode() ?: 0)
        result = 31 * result + customer.hashCode()
        result = 31 * result + (tripId?.hashCode() ?: 0)
        result = 31 * result + tripOrdinal.hashCode()
        result = 31 * result + (tripFavorSummaries?.hashCode() ?: 0)
        result = 31 * result + isShopping.hashCode()
        result = 31 * result + (cacheDirectory?.hashCode() ?: 0)
        result = 31 * result + hasVerifiedItems.hashCode()
        result = 31 * result + hasEnteredPrice.hashCode()
        result = 31 * result + (favorTypeDetails?.hashCode() ?: 0)
        return result
    }

    // NORMAL and FLEET are private and used only by the substring checks in typeCode.
    // RECEIPT_COMPRESSION_QUALITY is public and is not read anywhere in this class.
    companion object {
        const val RECEIPT_COMPRESSION_QUALITY = 25
        private const val NORMAL = "normal"
        private const val FLEET = "fleet"
    }
}
