/*
 * Backs the user settings screen with one uiState stream that joins the local toggle state with
 * two remote streams: the batching credential status and the shop credential status. The alcohol
 * delivery and early assignment actions update _userSettingState at once and send the change
 * through dynamicSyncCoordinator on the io scheduler. On success they refresh the user, and on
 * error they flip the toggle back. Dark mode is stored in preferences and applied through
 * AppCompatDelegate without any network call. Pending Rx requests are held in
 * compositeSubscription and cleared in onCleared, and every availability check reads
 * featureFlagManager with false as the default.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user

import androidx.navigation.toRoute

import rx.subscriptions.CompositeSubscription

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import app.flag.flowIfEnabled
import app.flow.FlowHelpers
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import app.sync.SyncFacade
import async.model.loader.AsyncLoader
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi
import com.nortavo.neighborfavor.runner.feature.flag.AlcoholDeliveryFeatureFlag
import com.nortavo.neighborfavor.runner.feature.flag.EarlyAssignmentsFeatureFlag
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlags
import com.nortavo.neighborfavor.runner.feature.settings.pickStatusCode
import com.nortavo.neighborfavor.runner.features.credentials.data.api.ApprovedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.CachedPropertyStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential.Property.Status
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.CacheAndNetworkStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.ErrorStatus
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository.StatusResult.LoadingStatus
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import com.nortavo.neighborfavor.runner.model.CredentialStatusIconInfo
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.utils.LogHelper
import credentials.CredentialFetcher
import credentials.CredentialKey
import feature.flags.FlagStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import rx.CompletableSubscriber
import rx.Subscription
import rx.schedulers.Schedulers
import settings.BatchingStatus
import settings.BatchingStatus.StatusText
import settings.UserSettingState
import shopcredential.ShopCredentialFlags as ShopFlags

internal class UserSettingsViewModel(
    private val dynamicSyncCoordinator: DynamicSyncCoordinator,
    private val syncCoordinator: SyncFacade,
    private val accountManager: AccountManager,
    private val featureFlagManager: FlagStore,
    private val preferencesManager: PreferenceStore,
    private val compositeSubscription: CompositeSubscription,
    getPropertyStatusUseCase: StatusRepository,
    credentialUseCase: CredentialFetcher,
    getInsulationProperty: InsulationPropertyMapper,
    shopCredentialStatusStream: ShopCredentialsApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val params: SettingsScreenDestination =
        savedStateHandle.toRoute(SettingsScreenDestination::class, emptyMap())
    /**
     * Seeds the toggles from stored values. Night mode counts as on only when the stored
     * preference equals MODE_NIGHT_YES, and both assignment toggles read false when there is no
     * current user. Batching starts with no text and the clear pixel icon, and shop status starts
     * idle.
     */
    private val initialSettingState = UserSettingState(
        isNightModeOn = preferencesManager.nightModePreference.get() == AppCompatDelegate.MODE_NIGHT_YES,
        isEarlyAssignmentOn = accountManager.currentUser?.isAssignDoubles ?: false,
        isIdCheckOn = accountManager.currentUser?.isAssignAlcohol ?: false,
        batchingStatus = BatchingStatus(
            statusText = null,
            bagIcon = R.drawable.ad_clear_pixel,
        ),
        shopStatus = UiState.IdleState
    )

    /**
     * Maps each result for the "batching"/"bags" property to a text resource, a text style and a
     * bag icon. With both cached and network results, the text follows the network status and the
     * icon is picked from both. A cached-only result shows text with a blank icon. Loading shows
     * the cached text if there is one, and its icon is always the clear pixel because
     * statusIconRes gets a null status.
     */
    private val batchingStatusStream: Flow<BatchingStatus> = getPropertyStatusUseCase
        .observeStatus("batching", "bags")
        .map { status ->
            when (status) {
                is CacheAndNetworkStatus -> BatchingStatus(
                    statusText = StatusText(
                        resource = status.networkStatus.statusTextRes(),
                        style = status.networkStatus.statusTextStyleRes()
                    ),
                    bagIcon = statusIconRes(status.networkStatus, status.cachedStatus)
                )
                is ApprovedPropertyStatus -> BatchingStatus(
                    statusText = StatusText(status.status.statusTextRes(), status.status.statusTextStyleRes()),
                    bagIcon = statusIconRes(status.status, null),
                )
                is CachedPropertyStatus -> BatchingStatus(
                    statusText = StatusText(status.status.statusTextRes(), status.status.statusTextStyleRes()),
                    bagIcon = R.drawable.ad_clear_pixel
                )
                is ErrorStatus -> {
                    // An error becomes a normal emission with no text and a blank icon, so the
                    // screen falls back to an empty batching row and the stream does not fail
                    // through this branch.
                    Timber.e(status.cause, "failed getting property status")
                    BatchingStatus(
                        statusText = null,
                        bagIcon = R.drawable.ad_clear_pixel
                    )
                }
                is LoadingStatus -> BatchingStatus(
                    statusText = status.cachedStatus?.let { c ->
                        StatusText(
                            resource = c.statusTextRes(),
                            style = c.statusTextStyleRes()
                        )
                    },
                    bagIcon = statusIconRes(null, status.cachedStatus),
                )
            }
        }
        .combine(
            credentialUseCase.fetchCredential { userId ->
                StoreReadRequest.cached(CredentialKey("batching", userId), false)
            }.filterIsInstance<StoreReadResponse.Data<Credential>>()
        ) { batchingStatus, credential ->
            // A batching credential without an insulation property is treated as outdated
            batchingCredentialOutdated = getInsulationProperty.toInsulationProperty(credential.value as Credential) == null
            // Combine emits only after both sides have emitted, and filterIsInstance drops every
            // credential response that is not Data. So no batching status passes this point until
            // credential data arrives. When the credential is outdated only the text is cleared
            // and the icon is kept.
            if (batchingCredentialOutdated) {
                batchingStatus.copy(statusText = null)
            } else {
                batchingStatus
            }
        }.onStart {
            // Emits a blank placeholder first, so the combine in uiState can produce a value
            // before the status and credential streams have both emitted.
            emit(BatchingStatus(statusText = null, bagIcon = R.drawable.ad_clear_pixel))
        }

    /**
     * Wraps the shop credential request in flowIfEnabled keyed by the SHOP_CREDENTIALS flag,
     * asking for the cached value with the same cached(..., false) request style used for the
     * batching credential.
     */
    private val shopStatusLoader: AsyncLoader<CredentialStatusInfo> = AsyncStoreLoader {
        featureFlagManager.flowIfEnabled(ShopFlags.SHOP_CREDENTIALS) {
            shopCredentialStatusStream.requestCredentials { StoreReadRequest.cached(Unit, false) }
        }
    }

    /**
     * Only the three toggles are ever changed here. The batching and shop fields keep their
     * initial values because uiState overwrites them with the latest stream values.
     */
    private val _userSettingState = MutableStateFlow(initialSettingState)

    /**
     * Each emission takes the toggles from _userSettingState and replaces batchingStatus and
     * shopStatus with the latest stream values. Without the IdleState onStart, the combined flow
     * would wait for the shop loader's first emission. initialSettingState is the value seen
     * before the first combined emission.
     */
    val uiState = FlowHelpers.toStateFlow(
        combine(
            _userSettingState,
            batchingStatusStream,
            shopStatusLoader.load().onStart { emit(UiState.IdleState) },
        ) { u, b, i ->
            u.copy(batchingStatus = b)
                .copy(shopStatus = i)
        },
        viewModelScope,
        initialValue = initialSettingState
    )

    /**
     * Written from the batching combine lambda each time credential data arrives, and readable
     * from outside but only set inside this class.
     */
    var batchingCredentialOutdated = false
        private set

    companion object {
        private const val TAG = "UserSettingsViewModel"
    }

    /**
     * A null status always gives the clear pixel. Otherwise pickStatusCode chooses the icon from
     * the clear pixel and red dot drawables, given the status and the cached status.
     */
    private fun statusIconRes(status: Status?, cachedStatus: Status?): Int =
        if (status != null) {
            CredentialStatusIconInfo(R.drawable.ad_clear_pixel, R.drawable.credential_status_red_dot, status, cachedStatus)
                .pickStatusCode()
        } else {
            R.drawable.ad_clear_pixel
        }

    /**
     * Only APPROVED gets the approved style, and every other status, UNKNOWN included, shares the
     * plain style.
     */
    private fun Status.statusTextStyleRes(): Int = when (this) {
        Status.BANNED,
        Status.NOT_APPROVED,
        Status.ELIGIBILITY_REVOKED,
        Status.NOT_YET_APPROVED,
        Status.REVIEW_IN_PROCESS,
        Status.UNKNOWN -> R.style.CredentialStatusText
        Status.APPROVED -> R.style.CredentialStatusText_Approved
    }

    /**
     * The when is exhaustive over Status, so adding a status value makes this fail to compile
     * until it gets a string.
     */
    private fun Status.statusTextRes(): Int = when (this) {
        // BANNED and NOT_APPROVED show the same not-approved text.
        Status.BANNED,
        Status.NOT_APPROVED -> R.string.credential_status_not_approved
        Status.ELIGIBILITY_REVOKED -> R.string.credential_status_revoked
        Status.NOT_YET_APPROVED -> R.string.credential_status_not_started
        Status.APPROVED -> R.string.credential_status_approved
        Status.REVIEW_IN_PROCESS -> R.string.credential_status_in_review
        Status.UNKNOWN -> R.string.credential_status_unknown
    }

    /**
     * Needs a current user, because both the request and the callbacks dereference currentUser
     * with !!.
     */
    fun setAlcoholDeliveryEnabled(alcoholDeliveryEnabled: Boolean) {
        dynamicSyncCoordinator.updateAlcoholPreference(
            accountManager.currentUser!!.id,
            alcoholDeliveryEnabled,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toCompletable()
            .subscribe(object : CompletableSubscriber {
                // Sets the toggle to the requested value before the request finishes, so the
                // switch responds at once.
                override fun onSubscribe(d: Subscription) {
                    _userSettingState.update { s -> s.copy(isIdCheckOn = alcoholDeliveryEnabled) }
                    // Registered so that onCleared cancels a request still in flight.
                    compositeSubscription.add(d)
                }

                override fun onCompleted() {
                    // Logs the flag as stored on the current user, not the value that was
                    // requested.
                    LogHelper.log(
                        TAG,
                        "Successfully changed alcoholDeliverySetting to %s",
                        accountManager.currentUser!!.isAssignAlcohol
                    )
                    // Reloads the user after the server accepts the change so that currentUser
                    // picks up the new setting.
                    syncCoordinator.refreshUser(accountManager.currentUser!!.id)
                }

                override fun onError(e: Throwable) {
                    LogHelper.logError(
                        TAG, e, "Failed to change alcoholDeliverySetting to %s",
                        accountManager.currentUser!!.isAssignAlcohol
                    )
                    // Reverts to the opposite of the requested value, which is the state the
                    // toggle had before the tap when the request came from flipping it.
                    _userSettingState.update { s -> s.copy(isIdCheckOn = !alcoholDeliveryEnabled) }
                }
            })
    }

    fun setEarlyAssignmentsEnabled(earlyAssignmentsEnabled: Boolean) {
        dynamicSyncCoordinator.updateDoublesPreference(
            accountManager.currentUser!!.id,
            earlyAssignmentsEnabled,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toCompletable()
            .subscribe(object : CompletableSubscriber {
                // Same optimistic flow as setAlcoholDeliveryEnabled, applied to the early
                // assignment toggle.
                override fun onSubscribe(d: Subscription) {
                    _userSettingState.update { s -> s.copy(isEarlyAssignmentOn = earlyAssignmentsEnabled) }
                    compositeSubscription.add(d)
                }

                override fun onCompleted() {
                    LogHelper.log(
                        TAG,
                        "Successfully changed early assignments setting to %s",
                        accountManager.currentUser!!.isAssignDoubles
                    )
                    // Reloads the user so that isAssignDoubles reflects the saved preference.
                    syncCoordinator.refreshUser(accountManager.currentUser!!.id)
                }

                override fun onError(e: Throwable) {
                    LogHelper.logError(
                        TAG,
                        e,
                        "Failed to change early assignments setting to %s",
                        accountManager.currentUser!!.isAssignDoubles
                    )
                    // Undoes the optimistic update from onSubscribe when the request fails.
                    _userSettingState.update { s -> s.copy(isEarlyAssignmentOn = !earlyAssignmentsEnabled) }
                }
            })
    }

    /**
     * Each availability check returns false when the flag store has no value for the flag.
     */
    fun isAlcoholDeliveryAvailable() = featureFlagManager.getBoolean(AlcoholDeliveryFeatureFlag, false)

    fun isEarlyAssignmentsAvailable() =
        featureFlagManager.getBoolean(EarlyAssignmentsFeatureFlag, false)

    fun isLanguagePickerAvailable() = featureFlagManager.getBoolean(FeatureFlags.languagePickerFlag, false)

    fun isExperimentalFeaturesAvailable() =
        featureFlagManager.getBoolean(FeatureFlags.experimentalFeaturesFlag, false)

    override fun onCleared() {
        super.onCleared()
        // Clears instead of unsubscribing the composite, so it drops and cancels pending
        // preference requests.
        compositeSubscription.clear()
    }

    /**
     * The toggle state, the stored preference and the app-wide mode are all updated together, so
     * the switch, the next launch and the current theme agree.
     */
    fun setDarkModeEnabled(isChecked: Boolean) {
        _userSettingState.update { s -> s.copy(isNightModeOn = isChecked) }
        // Persisted so that initialSettingState reads it back on the next launch, where only
        // MODE_NIGHT_YES counts as on.
        preferencesManager.nightModePreference.set(
            when (isChecked) {
                false -> AppCompatDelegate.MODE_NIGHT_NO
                true -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
        // Applies the mode to the whole app right away, which recreates the running activities.
        AppCompatDelegate.setDefaultNightMode(
            when (isChecked) {
                false -> AppCompatDelegate.MODE_NIGHT_NO
                true -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }
}
