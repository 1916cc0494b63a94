/*
 * Builds the runner profile screen state by merging user info, all-time runner stats and avatar
 * upload status into one StateFlow. The stats loader streams cached store reads keyed by the
 * authenticated user's id and a fixed end instant, and restarts that stream whenever a new
 * authenticated session is emitted. An avatar upload sets avatarState to loading, so the combined
 * state shows loading until the upload ends and records success or error. App bar notification
 * status is delegated to the injected provider.
 */
package com.nortavo.neighborfavor.runner.profile

import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import app.notification.NotificationStatusProvider
import usecase.UpdateProfileImageUseCase
import app.runner.RunnerStats
import app.runner.RunnerStatsKey
import session.UserSession
import session.UserSessionProvider
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import app.text.UiText
import app.text.resource
import com.nortavo.neighborfavor.runner.R
import timber.log.Timber
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.AvatarInfo
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.ProfileState
import com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import user.UserInfoSource
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ProfileViewModel(
    private val runnerStatsStore: Store<RunnerStatsKey, RunnerStats>,
    private val userSessionProvider: UserSessionProvider,
    private val userInfoProvider: UserInfoSource,
    private val uploadProfileImageUseCase: UpdateProfileImageUseCase,
    appBarNotificationStateProvider: NotificationStatusProvider,
    phoneNumberUtils: PhoneNumberFormatter
) : ViewModel(), NotificationStatusProvider by appBarNotificationStateProvider {

    /**
     * Formats as abbreviated month, a period, then the year, e.g. "Mar. 2021".
     */
    private val lifetimeFavorsDateFormatter by lazy {
        DateTimeFormatter.ofPattern("MMM. uuuu")
    }

    /**
     * profileUrl here is replaced by user.image when the profile state is built, so only isError
     * and isLoading come from this flow.
     */
    private val avatarState = MutableStateFlow(
        AvatarInfo(
            profileUrl = null,
            isError = false,
            isLoading = false
        )
    )


    // Captured once so every all-time stats request uses the same end time.
    private val statsEndDate by lazy { Instant.now() }

    /**
     * Sessions that are not authenticated are dropped, so no stats are requested while signed out;
     * flatMapLatest cancels the previous user's stream when a new session arrives.
     */
    private val allTimeStatsLoader = AsyncStoreLoader {
        userSessionProvider.session
            .filterIsInstance<UserSession.AuthenticatedSession>()
            .flatMapLatest {
                // cached with refresh set to false serves stored stats when present instead of
                // forcing a fresh fetch for every collection.
                runnerStatsStore.stream(
                    StoreReadRequest.cached(
                        RunnerStatsKey(
                            userId = it.user.id,
                            end = statsEndDate
                        ),
                        false
                    )
                )
            }
    }

    /**
     * combine waits until every source has emitted once, so the state stays Idle while user info
     * is null or stats have not yet arrived.
     */
    val profileDetailState = with(FlowHelpers) {
        combine(
            userInfoProvider.userInfo.filterNotNull(),
            allTimeStatsLoader.load(),
            avatarState
        ) { user, allTimeStatsResponse, avatarInfo ->
            if (avatarInfo.isLoading) {
                // An upload in progress overrides whatever the stats response holds.
                UiState.LoadingState(null)
            } else {
                allTimeStatsResponse.map {
                    ProfileState(
                        firstName = user.firstName.orEmpty(),
                        lastName = user.lastName.orEmpty(),
                        legalName = user.legalFirstName + " " + user.legalLastName,
                        email = user.email.orEmpty(),
                        phoneNumber = user.phoneNumber?.let {
                            // Formatting runs only when a number exists; a missing number becomes
                            // an empty string.
                            phoneNumberUtils.formatPhoneNumber(it)
                        }.orEmpty(),
                        lifeTimeFavors = lifetimeFavorsText(it),
                        avatarInfo = avatarInfo.copy(profileUrl = user.image),
                    )
                }
            }
        }.stateInViewModelDefault(
            scope = viewModelScope,
            initialValue = UiState.IdleState
        )
    }

    fun clearAvatarError() {
        avatarState.update {
            it.copy(isError = false)
        }
    }

    fun setAvatarError() {
        avatarState.update {
            it.copy(isError = true)
        }
    }

    fun refreshAllTimeStats() {
        allTimeStatsLoader.refresh()
    }

    /**
     * The avatar shows loading for the whole upload and is reset to not loading whichever way the
     * result goes.
     */
    fun updateProfileImage(path: String) {
        with(CoroutineLauncher) {
            viewModelScope.launch {
                avatarState.update {
                    it.copy(isLoading = true)
                }
                val result = uploadProfileImageUseCase(File(path))

                // Throws if the scope was cancelled during the upload, so no state update follows
                // a cleared ViewModel.
                ensureActive()

                result.fold(
                    onFailure = {
                        Timber.e(it, "failed to update profile image")
                        avatarState.update {
                            it.copy(
                                isError = true,
                                isLoading = false
                            )
                        }
                    }, onSuccess = {
                        avatarState.update {
                            it.copy(
                                isError = false,
                                isLoading = false
                            )
                        }
                    })
            }
        }
    }

    /**
     * Returns null when the runner has no first favor, leaving the "since" text absent.
     */
    private fun lifetimeFavorsText(runnerStats: RunnerStats): UiText? {
        return if (runnerStats.firstFavorTimestamp != null) {
            // The Instant is moved into the device time zone because the formatter needs calendar
            // fields that a bare Instant lacks.
            val firstPickupDate = runnerStats.firstFavorTimestamp?.atZone(ZoneId.systemDefault())
            resource(R.string.profile_since,
                lifetimeFavorsDateFormatter.format(firstPickupDate))
        } else {
            null
        }
    }
}
