/*
 * Serves favors to the runner app by combining FavorService calls with local favor, receipt and
 * COGS stores, and turns each Rx Single into a LoadState stream. Favors from the server are mapped
 * to the domain model and given the pick status of their order items from the cached list; only
 * unfinished ones are saved back. Finished favors are deleted along with their receipt data, and
 * so are cached favors missing from a full list response. The `favors` subject is the shared
 * cached list that the merge and prune helpers read. COGS validation results are cached per favor
 * with the two totals they were computed from, and reused only while both still match.
 */
package com.nortavo.neighborfavor.runner.network.repository

import rx.subjects.BehaviorSubject
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.extensions.orderItemsTotal
import com.nortavo.neighborfavor.runner.extensions.coroutines.asObservable
import com.nortavo.neighborfavor.runner.feature.favor.models.DranoTro
import com.nortavo.neighborfavor.runner.feature.favor.store.FavorLocalStore
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache
import com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache.CachedCogsResponse
import com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.IdentityCheck
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.ReasonReport
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager
import com.nortavo.neighborfavor.runner.network.gsonModel.request.AdvanceFavorInfo
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CogsRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CustomerIdRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemsDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.request.OrderItemsRequestDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactResponse
import com.nortavo.neighborfavor.runner.network.service.FavorService
import com.nortavo.neighborfavor.runner.utils.LogHelper
import favor.mapping.FavorMapper
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import apiresult.ApiResult
import okhttp.retry.withNetworkRequestRetryPolicy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers

class FavorRepository(
    private val favorService: FavorService,
    private val favorStore: FavorSharedPrefsStore,
    private val cogsResponseStore: CogsResponseCache,
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
    private val receiptStore: FavorLocalStore,
    private val favorMapper: FavorMapper
) {

    @JvmField
    val favors: BehaviorSubject<List<Favor>> = favorStore.favors

    init {
        favors.doOnNext {
            pruneFinishedFavors()
        }
    }

    /**
     * Returns the store's subject itself, so subscribers see every later change of the current
     * favor.
     */
    fun currentFavorObservable(): BehaviorSubject<Favor?> {
        return favorStore.currentFavor
    }

    fun currentFavors(): BehaviorSubject<List<Favor>> = favors

    val currentFavorId: String?
        get() = favorStore.currentFavorId

    fun setCurrentFavorId(value: String?) {
        LogHelper.log(
            "FavorRepository",
            "setCurrentFavorId: favorId=$value (current=$currentFavorId)"
        )
        favorStore.setCurrentFavorId(value)
    }

    fun clearAll() {
        favorStore.deleteAll()
    }

    fun getFavors(): Observable<LoadState<List<Favor>>> {
        // When the store's isAvailable() returns true, the list is fetched from the server.
        // Otherwise the subject's current value is served.
        val isFavorListStale = favorStore.isAvailable()
        LogHelper.log("FavorRepository", "getFavors: isFavorListStale=$isFavorListStale")
        return if (isFavorListStale) {
            fetchFavors().toLoadState()
        } else {
            // getValue() can be null before the subject holds a value, so an empty list is served
            // then. This branch emits only SuccessState, with no LoadingState first.
            val favors = favors.getValue() ?: emptyList()
            LogHelper.log("FavorRepository", "getFavors: (cached) favors=$favors")
            Observable.just(
                LoadState.SuccessState(favors)
            )
        }
    }

    fun fetchFavors(): Single<List<Favor>> {
        // A failure in any favor's mapping makes getOrThrow throw, which fails the whole Single.
        // No favor from that response is saved.
        return favorService.getAllFavors()
            .map { it.favors.map { favor -> favorMapper.mapToDomain(favor).getOrThrow() } }
            .map { mergeWithCachedFavors(it) }
            .map {
                LogHelper.log("FavorRepository", "getFavors: (fetched) favors=$it")
                // Merging ran in an earlier map, so pick statuses were read from the cache before
                // these steps delete or save anything.
                pruneFinishedFavors()
                pruneUnknownFavors(it)
                // Finished favors from the response are left out here, so a favor that reached
                // stage 3 or 4 is not saved again.
                favorStore.saveFavors(it.filter { favor -> isUnfinished(favor) })
                // The emitted value comes from favors.getValue(), not from the fetched list `it`.
                return@map favors.getValue()
            }
    }

    @JvmOverloads
    fun getFavor(
        favorId: String,
        timeout: Long? = null
    ): Observable<LoadState<Favor>> {
        // cachedFavor may be null and is still passed to isFavorStale together with the optional
        // timeout.
        val cachedFavor = favorStore.findFavor(favorId)
        val isFavorStale = favorStore.isFavorStale(cachedFavor, timeout)
        LogHelper.log(
            "FavorRepository",
            "getFavor: favorId=$favorId timeout=$timeout isFavorStale=$isFavorStale"
        )
        // The cache is used only when a favor is stored and not stale. That path emits
        // SuccessState alone, while the network path emits LoadingState first.
        return if (cachedFavor != null && !isFavorStale) {
            LogHelper.log("FavorRepository", "getFavor: (cached) favor=$cachedFavor")
            Observable.just(
                LoadState.SuccessState(cachedFavor)
            )
        } else {
            favorService.getFavor(favorId)
                .map { favorMapper.mapToDomain(it.favor).getOrThrow() }
                .map { mergeWithCachedFavor(it) }
                .map {
                    LogHelper.log("FavorRepository", "getFavor: (fetched) favor=$it")
                    pruneFinishedFavors()
                    // A finished favor is still returned to the caller but is not written to the
                    // store.
                    if (isUnfinished(it)) {
                        favorStore.saveFavor(it)
                    }
                    return@map it
                }
                .toLoadState()
        }
    }

    fun progressTrip(
        tripId: String,
        favorId: String,
        lat: Double,
        lng: Double,
        stage: String
    ): Observable<LoadState<Favor>> {
        // The cold flow calls the service again on each collection, so the retry policy can repeat
        // the request, with MAX_RETRY as its limit. asObservable().toSingle() then expects exactly
        // one emitted response.
        return flow {
            emit(
                favorService.progressTrip(
                    tripId = tripId,
                    body = buildAdvanceFavorInfo(
                        favorId = favorId,
                        lat = lat,
                        lng = lng,
                        stage = stage
                    )
                )
            )
        }
            .withNetworkRequestRetryPolicy(MAX_RETRY)
            .asObservable()
            .toSingle()
            .map {
                it.favors.map { favor -> favorMapper.mapToDomain(favor).getOrThrow() }
            }
            .map { mergeWithCachedFavors(it) }
            .map {
                LogHelper.log("FavorRepository", "progressTrip: favors=$it")
                pruneFinishedFavors()
                pruneUnknownFavors(it)
                favorStore.saveFavors(it.filter { favor -> isUnfinished(favor) })
                // first throws when the response lacks favorId, and toLoadState turns that into
                // ErrorState.
                it.first { favor -> favor.favorId == favorId }
            }
            .toLoadState()
    }

    fun progressFavor(
        favorId: String,
        lat: Double,
        lng: Double,
        stage: String
    ): Observable<LoadState<Favor>> {
        // Unlike progressTrip, this path runs neither pruning step nor a stage check before
        // saving.
        return flow {
            emit(
                favorService.progressFavor(
                    favorId = favorId,
                    body = buildAdvanceFavorInfo(
                        favorId = favorId,
                        lat = lat,
                        lng = lng,
                        stage = stage
                    )
                )
            )
        }
            .withNetworkRequestRetryPolicy(MAX_RETRY)
            .asObservable()
            .toSingle()
            .map { favorMapper.mapToDomain(it.favor).getOrThrow() }
            .map { mergeWithCachedFavor(it) }
            .map {
                LogHelper.log("FavorRepository", "progressFavor: favor=$it")
                // Saved whatever its stage, so a favor advanced to a finished stage stays stored
                // until a later prune.
                favorStore.saveFavor(it)
                return@map it
            }
            .toLoadState()
    }

    fun postReceipts(
        favorId: String,
        receipts: List<MultipartBody.Part>
    ): Observable<LoadState<Favor>> {
        LogHelper.log("FavorRepository", "postReceiptBulk: favorId=$favorId receipts.size=${receipts.size}")
        // An empty list uses the service overload without receipt parts. Both branches otherwise
        // map, merge and save the same way.
        return if (receipts.isEmpty()) {
            favorService.postReceiptBulk(favorId)
                .map { favorMapper.mapToDomain(it).getOrThrow() }
                .map { mergeWithCachedFavor(it) }
                .map {
                    LogHelper.log("FavorRepository", "postReceiptBulk: (fetched) favor=$it")
                    pruneFinishedFavors()
                    if (isUnfinished(it)) {
                        favorStore.saveFavor(it)
                    }
                    return@map it
                }
                .toLoadState()
        } else {
            favorService.postReceiptBulk(
                favorId = favorId,
                receipts = receipts
            )
                .map { favorMapper.mapToDomain(it).getOrThrow() }
                .map { mergeWithCachedFavor(it) }
                .map {
                    LogHelper.log("FavorRepository", "postReceiptBulk: (fetched) favor=$it")
                    pruneFinishedFavors()
                    if (isUnfinished(it)) {
                        favorStore.saveFavor(it)
                    }
                    return@map it
                }
                .toLoadState()
        }
    }

    fun uploadDeliveryPhoto(
        favorId: String?,
        runnerId: String?,
        lat: Double?,
        lng: Double?,
        file: File
    ): Single<Void> {
        // The multipart field is named "image" and uses favorId as its file name, which may be
        // null.
        val compressedImage = MultipartBody.Part.createFormData(
            name = "image",
            filename = favorId,
            body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return favorService.sendDeliveryPhoto(
            favorId = favorId,
            runnerId = runnerId,
            lat = lat,
            lng = lng,
            compressedImage = compressedImage
        )
    }

    /**
     * Errors come back as ApiResultError instead of being thrown.
     */
    suspend fun getContact(favorId: String): ApiResult<ContactResponse> {
        return try {
            favorService.getFavorContact(favorId)
                .let { ApiResult.ApiResultSuccess(it) }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as an API error.
            throw e
        } catch (t: Throwable) {
            ApiResult.ApiResultError(t)
        }
    }

    fun saveDranoTro(receipt: DranoTro) {
        receiptStore.saveFavor(receipt)
    }

    fun getDranoTro(favorId: String): DranoTro? =
        receiptStore.loadFavor(favorId)

    fun markCogsShown(favorId: String) {
        // Does nothing when no response is cached for the favor. Otherwise the cached object is
        // changed in place and saved again.
        cogsResponseStore.findById(favorId)?.let {
            it.cogsResponse.hasBeenShownToUser = true
            cogsResponseStore.save(it)
        }
    }

    fun getCogsValidation(favor: Favor): Observable<LoadState<CogsResponse>> {
        val favorId = favor.favorId
        val runnerReceiptsTotal = InvoiceManager.getInstance().totalCents
        val orderItemsTotal = favor.orderItemsTotal()
        val cachedCogsResponse = cogsResponseStore.findById(favorId)
        LogHelper.log(
            "FavorRepository",
            "getCogsValidation: favorId=$favorId runnerReceiptsTotal=$runnerReceiptsTotal cached=$cachedCogsResponse"
        )
        // The cache counts only when both totals match. Example: cached with receipts 1250 and
        // order items 1300, reused for 1250/1300, but a receipts total of 1400 goes to the server.
        return if (
            cachedCogsResponse != null &&
            cachedCogsResponse.matchesCachedTotals(
                runnerReceiptsTotal = runnerReceiptsTotal,
                orderItemsTotal = orderItemsTotal
            )
        ) {
            val cogsResponse = cachedCogsResponse.cogsResponse
            LogHelper.log(
                "FavorRepository",
                "getCogsValidation: (cached) favorId=$favorId runnerReceiptsTotal=$runnerReceiptsTotal cogsResponse=$cogsResponse"
            )
            Observable.just<LoadState<CogsResponse>>(LoadState.SuccessState(cogsResponse))
        } else {
            // True when nothing is cached or the cached response has no warnings. False only when
            // the earlier response carried warnings.
            val shouldWarn = cachedCogsResponse?.cogsResponse?.warnings.isNullOrEmpty()
            favorService.getCogsValidation(favorId, CogsRequest(runnerReceiptsTotal, shouldWarn))
                .map {
                    // When warnings were already received, they and the shown flag from the cached
                    // response are copied onto the new one, so they are not lost or shown again.
                    if (!shouldWarn) {
                        val warnings =
                            cachedCogsResponse?.cogsResponse?.warnings
                        it.warnings = warnings
                        it.hasBeenShownToUser =
                            cachedCogsResponse?.cogsResponse?.hasBeenShownToUser ?: false
                    }
                    LogHelper.log(
                        "FavorRepository",
                        "getCogsValidation: (fetched) favorId=$favorId runnerReceiptsTotal=$runnerReceiptsTotal cogsResponse=$it"
                    )
                    // Stored with the totals used for this request, so the next call with the same
                    // totals is served from the cache.
                    cogsResponseStore.saveCogs(favorId, runnerReceiptsTotal, orderItemsTotal, it)
                    return@map it
                }
                .toLoadState()
        }
    }

    fun getCogsResponse(favorId: String): CogsResponse? {
        return cogsResponseStore.findById(favorId)?.cogsResponse
    }

    fun updateOrderItems(
        favorId: String,
        request: OrderItemsRequestDTO
    ): Observable<OrderItemsDTO> {
        // The only call here that sets a scheduler itself. It subscribes on the IO scheduler.
        return favorService.updateOrderItems(favorId, request)
            .subscribeOn(Schedulers.io())
            .toObservable()
    }

    /** The stored favor with [favorId], or null when none is stored. */
    fun findFavorById(favorId: String): Favor? = favorStore.findFavor(favorId)

    /**
     * Starts the order verification of a stored favor: its items count as not verified until the
     * runner verifies them again. Nothing happens when the favor is not stored.
     */
    fun startOrderVerification(favorId: String) {
        favorStore.findFavor(favorId)?.let {
            it.hasVerifiedItems = false
            favorStore.saveFavor(it)
        }
    }

    fun updateFavor(favor: Favor) {
        LogHelper.log("FavorRepository", "updateFavor: favor=$favor")
        favorStore.saveFavor(favor)
    }

    /**
     * The returned favor is saved whatever its stage, with no pruning.
     */
    fun verifyCustomerAge(favorId: String, customerId: IdentityCheck): Observable<LoadState<Favor>> {
        return favorService.verifyCustomerAge(favorId, customerId)
            .map { favorMapper.mapToDomain(it.favor).getOrThrow() }
            .map { mergeWithCachedFavor(it) }
            .map {
                LogHelper.log("FavorRepository", "verifyAge: favor=$it")
                favorStore.saveFavor(it)
                return@map it
            }
            .toLoadState()
    }

    fun verifyAgeOnly(
        favorId: String,
        inPersonCustomerIdRequest: CustomerIdRequest
    ): Single<Unit> {
        return favorService.verifyAgeOnly(favorId, inPersonCustomerIdRequest)
    }

    fun returnFavor(favorId: String, model: ReasonReport): Observable<LoadState<Favor>> {
        // Handled like verifyCustomerAge: mapped, merged and saved without a stage check.
        return favorService.returnFavor(favorId, model)
            .map { favorMapper.mapToDomain(it.favor).getOrThrow() }
            .map { mergeWithCachedFavor(it) }
            .map {
                LogHelper.log("FavorRepository", "returnFavor: favor=$it")
                favorStore.saveFavor(it)
                return@map it
            }
            .toLoadState()
    }

    fun deleteFavor(favorId: String) {
        favorStore.delete(favorId)
    }

    private fun pruneFinishedFavors() {
        // Reads the cached list, not a server response. Each finished favor loses its stored
        // favor, its receipt data and its location warning state.
        val favorsToPrune = favors.getValue().filter { !isUnfinished(it) }
        LogHelper.log("FavorRepository", "pruneFinishedFavors: favorsToPrune=$favorsToPrune")
        favorsToPrune.forEach {
            favorStore.delete(it.favorId)
            receiptStore.removeFavor(it.favorId)
            LocationWarningManager.clearWarningState(it.favorId, sharedPrefs)
        }
    }

    private fun pruneUnknownFavors(currentFavors: List<Favor>) {
        // Deletes cached favors whose id is missing from currentFavors. Their location warning
        // state is left untouched, unlike in pruneFinishedFavors.
        val favorsToPrune = favors.getValue().filter { cachedFavor ->
            currentFavors.none { it.favorId == cachedFavor.favorId }
        }
        LogHelper.log("FavorRepository", "pruneUnknownFavors: favorsToPrune=$favorsToPrune")
        favorsToPrune.forEach {
            favorStore.delete(it.favorId)
            receiptStore.removeFavor(it.favorId)
        }
    }

    private fun buildAdvanceFavorInfo(favorId: String, lat: Double, lng: Double, stage: String): AdvanceFavorInfo {
        // A location issue is only attached when advancing to stage "2.5".
        val locationIssue = if ("2.5" == stage) {
            LocationWarningManager.loadLocationIssueAnswer(favorId, sharedPrefs, gson)
        } else {
            null
        }
        val advanceFavorInfo = AdvanceFavorInfo(lat, lng, locationIssue, stage)
        LogHelper.log("FavorRepository", "advanceFavorInfo: $advanceFavorInfo")
        return advanceFavorInfo
    }

    private fun <T> Single<T>.toLoadState(): Observable<LoadState<T>> {
        // Emits LoadingState, then SuccessState on success. Any error, including one thrown in an
        // earlier map, becomes a final ErrorState instead of an Rx error.
        return toObservable()
            .map<LoadState<T>> {
                LoadState.SuccessState(it)
            }
            .startWith(LoadState.LoadingState)
            .onErrorReturn {
                LoadState.ErrorState(it)
            }
    }

    private fun CachedCogsResponse.matchesCachedTotals(
        runnerReceiptsTotal: Int,
        orderItemsTotal: Int
    ): Boolean {
        // A change in either total, such as a new receipt or an edited order item, makes the
        // cached response not match.
        return this.runnerReceiptsTotal == runnerReceiptsTotal && this.orderItemsTotal == orderItemsTotal
    }

    // Stage ids 3 and 4 mark a finished favor.
    private fun isUnfinishedStage(stageId: Float): Boolean = when (stageId) {
        // Exact Float equality: 3.0f and 4.0f count as finished, while 2.5f or 3.5f count as
        // unfinished.
        3.0f, 4.0f -> false
        else -> true
    }

    private fun isUnfinished(favor: Favor): Boolean = isUnfinishedStage(favor.stageId)

    /**
     * Copies local state (the pick status of the order items) from the cached favor
     * onto the favor received from the server.
     */
    private fun mergeWithCachedFavor(newFavor: Favor): Favor {
        // newFavor is changed in place and returned, so callers get the same object with pick
        // statuses filled in.
        val cachedFavors: List<Favor> = favors.getValue()
        mergeLocalOrderItems(newFavor, cachedFavors)
        return newFavor
    }

    private fun mergeWithCachedFavors(newFavors: List<Favor>): List<Favor> = newFavors.map { mergeWithCachedFavor(it) }

    private fun mergeLocalOrderItems(newFavor: Favor, cachedFavors: List<Favor>) {
        // Matched by favorId. A favor that is not cached keeps the pick statuses sent by the
        // server.
        val oldFavor = cachedFavors.firstOrNull { it.favorId == newFavor.favorId }
        LogHelper.log(
            "FavorRepository",
            "mergeLocalOrderItems: oldFavor=$oldFavor newFavor=$newFavor"
        )
        if (oldFavor != null) {
            // Items are matched by id. Cached items missing from the new favor are dropped, and
            // new items without a cached match keep their server pick status.
            oldFavor.items?.forEach { oldOrderItem: OrderItem ->
                val newOrderItem: OrderItem? = newFavor.items.find { it.id == oldOrderItem.id }
                LogHelper.log(
                    "FavorRepository",
                    "mergeLocalOrderItems: oldFavor.orderItem=$oldOrderItem newFavor.orderItem=$newOrderItem"
                )
                if (newOrderItem != null) {
                    // The local pick status replaces the server value for every item that matches.
                    newOrderItem.pickStatus = oldOrderItem.pickStatus
                }
            }
        }
    }

    companion object {
        private const val TAG = "FavorRepository"
        const val ERROR_COMMENTS_REQUIRED = "Comments must be supplied for selected reason"
        /**
         * Passed to the retry policy of progressTrip and progressFavor.
         */
        const val MAX_RETRY = 3
    }
}
