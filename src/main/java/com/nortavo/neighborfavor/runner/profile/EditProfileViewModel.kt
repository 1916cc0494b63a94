/*
 * Holds the edit-profile screen state: the editable first and last names live in Compose state,
 * and everything else (legal name, email, phone, image, loading flag, dialog message) lives in
 * profileState, which stateUi maps to UiState. On construction the view model collects the user
 * info source and copies each non-null emission into both stores. Saving checks both names, waits
 * for the first authenticated session and sends the names through the sync facade, emitting
 * onSuccessEvent for each value that update flow produces. Avatar upload runs the image use case,
 * showing loading while it runs.
 */
package com.nortavo.neighborfavor.runner.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.EditProfileState
import com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import logging.Logger
import session.UserSession
import session.UserSessionProvider
import app.state2.UiState
import app.sync.SyncFacade
import app.text.literal
import app.text.resource
import usecase.UpdateProfileImageUseCase
import user.UserInfo
import user.UserInfoSource

class EditProfileViewModel(
    private val userInfoProvider: UserInfoSource,
    private val userSessionProvider: UserSessionProvider,
    private val syncCoordinator: SyncFacade,
    private val updateProfileImageUseCase: UpdateProfileImageUseCase,
    phoneNumberUtils: PhoneNumberFormatter
) : ViewModel() {

    private val firstNameState = mutableStateOf("")
    private val lastNameState = mutableStateOf("")

    /**
     * No replay or buffer, so an emit suspends until current subscribers receive it, and a success
     * sent while nothing collects is lost.
     */
    val onSuccessEvent = MutableSharedFlow<Unit>()

    val firstName: String get() = firstNameState.value
    val lastName: String get() = lastNameState.value

    /**
     * Starts with empty strings and no loading, so the screen shows blank fields until the first
     * user info arrives.
     */
    private val profileState =
        MutableStateFlow(
            EditProfileState(
                legalName = "",
                email = "",
                phoneNumber = "",
                profileUrl = null,
                isLoading = false,
                dialogMessage = null
            )
        )

    init {
        with(CoroutineLauncher) {
            viewModelScope.launch {
                // Null values are skipped. Every later emission runs the collector again, so it
                // overwrites any names the user has typed since.
                userInfoProvider.userInfo.filterNotNull().collect(ProfileSyncCollector(phoneNumberUtils))
            }
        }
    }

    private fun setFirstName(value: String) {
        firstNameState.value = value
    }

    private fun setLastName(value: String) {
        lastNameState.value = value
    }

    /**
     * Returns false for null, empty or whitespace-only names. Inputs are trimmed on change, so "
     * " is stored as "" and fails here.
     */
    private fun isValidName(name: String?): Boolean {
        return !name.isNullOrBlank() && name.length >= 1
    }

    fun performUpdateAvatarCommand(path: String) {
        val file = File(path)

        with(CoroutineLauncher) {
            viewModelScope.launch {
                // Loading is set before the use case runs. Both outcomes clear it, and only a
                // failure also sets a dialog and logs.
                profileState.update { it.copy(isLoading = true) }
                updateProfileImageUseCase(file)
                    .fold(
                        onSuccess = {
                            profileState.update { it.copy(isLoading = false) }
                        },
                        onFailure = {
                            profileState.update {
                                it.copy(
                                    isLoading = false,
                                    dialogMessage = resource(R.string.upload_file_failed)
                                )
                            }
                            Logger.error(it, "failed updating user profile image")
                        }
                    )
            }
        }
    }

    /**
     * While loading, the payload is dropped as LoadingState(null), so the screen gets no field
     * values then. IdleState is the value before the first mapping.
     */
    val stateUi: StateFlow<UiState<EditProfileState>> = with(FlowHelpers) {
        profileState.map {
            if (it.isLoading) UiState.LoadingState<EditProfileState>(null) else UiState.SuccessState(it)
        }.toStateFlow(viewModelScope, initialValue = UiState.IdleState)
    }

    /**
     * Sets only the dialog and leaves the loading flag as it is.
     */
    fun showErrorMessage() {
        profileState.update {
            it.copy(dialogMessage = resource(R.string.update_profile_error_message))
        }
    }

    fun clearError() {
        profileState.update { it.copy(dialogMessage = null) }
    }

    fun onActionSave() {
        // firstName and lastName are read inside flatMapLatest, so the request carries the names
        // current when the session arrives, not those at the moment of the tap.
        if (isValidName(firstName) && isValidName(lastName)) {
            with(CoroutineLauncher) {
                viewModelScope.launch {
                    // Only the first authenticated session the provider emits is used, so the
                    // update is sent once and the collect ends when it completes.
                    userSessionProvider.session
                        .filterIsInstance<UserSession.AuthenticatedSession>()
                        .take(1)
                        .flatMapLatest { session ->
                            syncCoordinator.updateRunnerInfo(
                                session.user.id,
                                firstName,
                                lastName
                            ).asFlow()
                        }
                        .onStart {
                            // Runs when collection begins, before the session is awaited, so
                            // loading shows during that wait as well.
                            profileState.update { it.copy(isLoading = true) }
                        }
                        .catch { e ->
                            val uiException = UiException(e.localizedMessage, e)
                            // Prefers the message from the parsed error body, wrapped as a
                            // literal. With no such message it falls back to the generic update
                            // error string. Either way loading ends.
                            profileState.update {
                                val message =
                                    uiException.vndErrorJson?.message?.let(::literal)
                                        ?: resource(R.string.update_runner_error_generic)
                                it.copy(isLoading = false, dialogMessage = message)
                            }
                        }
                        .collect {
                            // The success event is emitted first. Because emit can suspend,
                            // loading is cleared only after subscribers have taken it.
                            onSuccessEvent.emit(Unit)
                            profileState.update { it.copy(isLoading = false, dialogMessage = null) }
                        }
                }
            }
        } else {
            // This is shown when either name fails the check, and no request is sent.
            profileState.update { it.copy(dialogMessage = resource(R.string.last_name_required)) }
        }
    }

    fun onFirstNameChanged(name: String) {
        setFirstName(name.trim())
    }

    fun clearFirstName() {
        setFirstName("")
    }

    fun onLastNameChanged(name: String) {
        setLastName(name.trim())
    }

    fun clearLastName() {
        setLastName("")
    }

    private inner class ProfileSyncCollector(
        private val phoneNumberUtils: PhoneNumberFormatter
    ) : FlowCollector<UserInfo> {
        override suspend fun emit(value: UserInfo) {
            val userInfo = value
            setFirstName(userInfo.firstName.orEmpty())
            setLastName(userInfo.lastName.orEmpty())
            // Joins the two legal parts with a single space, e.g. "Ana" and "Ruiz" give "Ana
            // Ruiz".
            val legalName = "${userInfo.legalFirstName} ${userInfo.legalLastName}"
            // The phone number is formatted only when present. A missing number becomes an empty
            // string below.
            val formattedNumber = userInfo.phoneNumber
                ?.let(phoneNumberUtils::formatPhoneNumber)
            // Only the profile fields are replaced. The loading flag and any open dialog are kept.
            profileState.update {
                it.copy(
                    legalName = legalName,
                    email = userInfo.email.orEmpty(),
                    phoneNumber = formattedNumber.orEmpty(),
                    profileUrl = userInfo.image
                )
            }
        }
    }
}
