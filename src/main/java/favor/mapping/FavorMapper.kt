/*
 * Converts favors in both directions between the domain Favor model and the stored FavorDto, field
 * by field. Most fields pass through unchanged, while timestamps switch between milliseconds in
 * the domain and seconds in the DTO. Warnings, geofences and the cache directory are rebuilt
 * through their own conversions. Each direction wraps its result in a Result, so a failed
 * conversion is logged and returned rather than thrown; the nullable wrappers drop the failure
 * detail.
 */
package favor.mapping

import com.nortavo.neighborfavor.runner.data.favor.api.model.Definitions
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db.DefinitionsDto
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.ObjectMapper
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.io.File
import models.json.AnnouncementState

class FavorMapper : ObjectMapper<FavorDto, Favor> {

    /**
     * Builds the persisted form of a favor. Timestamps are integer-divided, so sub-second
     * precision is lost: 1500 ms becomes 1 s, and mapping back yields 1000 ms. cachedAt is copied
     * with no unit conversion. An IllegalStateException raised while building, including inside
     * the nested conversions, becomes a failure; any other exception type propagates to the
     * caller.
     */
    fun mapToDto(domain: Favor): Result<FavorDto> {
        return try {
            Result.success(
                FavorDto(

                    isShowItemChecklist = domain.isShowItemChecklist,
                    isSkipVerifyItems = domain.isSkipVerifyItems,
                    isAutomatedOrder = domain.isAutomatedOrder,
                    isAlcohol = domain.isAlcohol,

                    acceptedAt = domain.acceptedMillis / MILLIS_IN_SECOND,
                    stage = domain.stageId,
                    lastAssignedAt = domain.assignedMillis / MILLIS_IN_SECOND,
                    createdAt = domain.createdMillis / MILLIS_IN_SECOND,
                    cachedAt = domain.cachedAt,

                    id = domain.favorId,

                    assignStatus = domain.assignStatus,

                    title = domain.title,

                    type = domain.type,

                    notes = domain.notes,

                    cancellationSpec = domain.cancellationSpec,

                    identityVerificationId = domain.identityVerificationId,

                    customerContactPreference = domain.customerContactPreference,

                    definitionsDto = DefinitionsDto(
                        warnings = domain.definitions.warnings.map { AnnouncementState.fromRecord(it) },
                    ),

                    dynamicPay = domain.dynamicPay,

                    details = domain.details,

                    deliveryAddress = domain.deliveryAddress,

                    geofencesDto = domain.geofences.map { Geofence2.fromApi(it) },

                    assignment = domain.assignment,

                    properties = domain.properties,

                    items = domain.items.toList(),

                    requirements = domain.requirements,

                    runnerReceipts = domain.runnerReceipts,

                    warningsDto = domain.warnings.map { AnnouncementState.fromRecord(it) },

                    locationIssueReasons = domain.locationIssueReasons,

                    merchant = domain.merchant,

                    receipt = domain.receipt,

                    returnable = domain.returnable,

                    takeDeliveryPhoto = domain.takeDeliveryPhoto,

                    verifyDeliveryPhoto = domain.verifyDeliveryPhoto,

                    shoppingNotes = domain.shoppingNotes,

                    customer = domain.customer,

                    cacheDirectoryPath = domain.cacheDirectory?.path,

                    hasVerifiedItems = domain.hasVerifiedItems,
                    hasEnteredPrice = domain.hasEnteredPrice,
                    tripId = domain.tripId,
                    tripOrdinal = domain.tripOrdinal,
                    tripFavorSummaries = domain.tripFavorSummaries,
                    isShopping = domain.isShopping,
                    favorTypeDetails = domain.favorTypeDetails,
                )
            )
        } catch (exception: IllegalStateException) {
            // The failure is logged under TAG before it is returned, so callers that only check
            // for null still leave a trace.
            LogHelper.logError(TAG, exception, "favor was invalid")
            Result.failure(exception)
        }
    }

    /**
     * Reverses mapToDto: seconds are multiplied back into milliseconds as Long arithmetic. A
     * missing acceptedAt becomes 0 ms rather than null, and a missing cachedAt becomes 0. items is
     * turned into a new mutable list, so edits on the domain side do not change the DTO's list.
     * The cache directory is recreated as a File from the stored path only when a path was saved.
     */
    fun mapToDomain(dto: FavorDto): Result<Favor> {
        return try {
            Result.success(
                Favor(
                    id = dto.id,
                    title = dto.title,
                    assignment = dto.assignment,
                    details = dto.details,
                    type = dto.type,
                    stageId = dto.stage,
                    deliveryAddress = dto.deliveryAddress,
                    acceptedMillis = (dto.acceptedAt ?: 0L) * MILLIS_IN_SECOND,
                    assignedMillis = dto.lastAssignedAt * MILLIS_IN_SECOND,
                    createdMillis = dto.createdAt * MILLIS_IN_SECOND,
                    cachedAt = dto.cachedAt ?: 0L,
                    isAlcohol = dto.isAlcohol,
                    isAutomatedOrder = dto.isAutomatedOrder,
                    isShowItemChecklist = dto.isShowItemChecklist,
                    isSkipVerifyItems = dto.isSkipVerifyItems,
                    assignStatus = dto.assignStatus,
                    notes = dto.notes,
                    cancellationSpec = dto.cancellationSpec,
                    identityVerificationId = dto.identityVerificationId,
                    customerContactPreference = dto.customerContactPreference,
                    definitions = Definitions(
                        warnings = dto.definitionsDto.warnings.map { it.toRecord() }
                    ),
                    dynamicPay = dto.dynamicPay,
                    geofences = dto.geofencesDto.map { it.toApi() },
                    properties = dto.properties,
                    items = dto.items.toMutableList(),
                    requirements = dto.requirements,
                    runnerReceipts = dto.runnerReceipts,
                    locationIssueReasons = dto.locationIssueReasons,
                    merchant = dto.merchant,
                    receipt = dto.receipt,
                    returnable = dto.returnable,
                    takeDeliveryPhoto = dto.takeDeliveryPhoto,
                    verifyDeliveryPhoto = dto.verifyDeliveryPhoto,
                    shoppingNotes = dto.shoppingNotes,
                    customer = dto.customer,
                    warnings = dto.warningsDto.map { it.toRecord() },
                    cacheDirectory = dto.cacheDirectoryPath?.let { File(it) },
                    hasVerifiedItems = dto.hasVerifiedItems,
                    hasEnteredPrice = dto.hasEnteredPrice,

                    tripId = dto.tripId,
                    tripOrdinal = dto.tripOrdinal,
                    tripFavorSummaries = dto.tripFavorSummaries,
                    isShopping = dto.isShopping,
                    favorTypeDetails = dto.favorTypeDetails
                )
            )
        } catch (exception: IllegalStateException) {
            // As in mapToDto, only IllegalStateException is caught and logged here; other
            // exceptions escape this method.
            LogHelper.logError(TAG, exception, "favorDto was invalid")
            Result.failure(exception)
        }
    }

    /**
     * Discards the failure cause; the error has already been logged inside mapToDomain.
     */
    fun toDomainOrNull(dto: FavorDto): Favor? {
        return mapToDomain(dto).getOrNull()
    }

    /**
     * Returns null whenever mapToDto fails, after mapToDto has logged the error.
     */
    fun toDtoOrNull(domain: Favor): FavorDto? {
        return mapToDto(domain).getOrNull()
    }

    companion object {
        private const val TAG = "FavorMapper"
        /**
         * Declared as a Long so that multiplying second-based timestamps stays in Long arithmetic
         * rather than Int.
         */
        private const val MILLIS_IN_SECOND = 1000L
    }
}
