package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bank.BankAccountService2
import bank.BankAccountToSet
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.AccountNumberChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.AddressLine1Changed
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.BackClicked
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.ConfirmAccountNumberChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.ConfirmRoutingNumberChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.DateOfBirthChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.ErrorDismissed
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.FirstNameChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.IsPrimaryAccountHolderChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.LastNameChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.NextClicked
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.RoutingNumberChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.SsnLastFourChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.ZipCodeChanged
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.AcceptTosScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectAddressScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectBankAccountScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectRunnerInfoScreen
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.PressAnalyticEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import userprofile.ProfileRepository

private const val KEY_PAGE_STATE = "page_state"

/**
 * Walks the runner through the bank-account steps (personal info, address, account numbers, terms)
 * and links the account once the terms are accepted. The steps survive process death through the
 * saved-state handle.
 */
class LinkBankAccountViewModel(
    private val profileRepository: ProfileRepository,
    private val bankAccountService: BankAccountService2,
    private val analyticsTracker: AnalyticsTracker,
    private val routingNumberValidator: RoutingNumberValidator,
    private val accountNumberValidator: AccountNumberValidator,
    private val errorMapper: BankAccountErrorMapper,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val detailsNormalizer = DetailsDataNormalizer()
    private val addressNormalizer = BankDataNormalizer()
    private val accountReconciler = CheckoutStateReconciler()

    private var saved: SavedScreenState = savedStateHandle.get<SavedScreenState>(KEY_PAGE_STATE) ?: SavedScreenState(
        index = 0,
        canGoBack = false,
        steps = listOf(
            CollectRunnerInfoScreen(firstName = "", lastName = "", dateOfBirth = null, ssnLastFour = ""),
            CollectAddressScreen(addressLine1 = "", zipCode = ""),
            CollectBankAccountScreen(routingNumber = "", confirmRoutingNumber = "", accountNumber = "", confirmAccountNumber = ""),
            AcceptTosScreen(),
        ),
    )

    private val _state = MutableStateFlow<LinkBankAccountScreenState?>(saved.toScreenState())
    val state: StateFlow<LinkBankAccountScreenState?> = _state.asStateFlow()

    /** Close is sent when the flow is left: back from the first step, or after the account is linked. */
    private val _events = MutableSharedFlow<DatePickerEvent>()
    val events: SharedFlow<DatePickerEvent> = _events.asSharedFlow()

    fun onLinkBankAccountEvent(action: LinkBankAccountAction) {
        when (action) {
            is FirstNameChanged -> updateStep<CollectRunnerInfoScreen> { it.copy(firstName = action.firstName) }
            is LastNameChanged -> updateStep<CollectRunnerInfoScreen> { it.copy(lastName = action.lastName) }
            is DateOfBirthChanged -> updateStep<CollectRunnerInfoScreen> { it.copy(dateOfBirth = action.dateOfBirth) }
            is SsnLastFourChanged -> updateStep<CollectRunnerInfoScreen> { it.copy(ssnLastFour = action.lastFour) }
            is AddressLine1Changed -> updateStep<CollectAddressScreen> { it.copy(addressLine1 = action.addressLine1) }
            is ZipCodeChanged -> updateStep<CollectAddressScreen> { it.copy(zipCode = action.zipCode) }
            is RoutingNumberChanged -> updateStep<CollectBankAccountScreen> { it.copy(routingNumber = action.routingNumber) }
            is ConfirmRoutingNumberChanged -> updateStep<CollectBankAccountScreen> { it.copy(confirmRoutingNumber = action.routingNumber) }
            is AccountNumberChanged -> updateStep<CollectBankAccountScreen> { it.copy(accountNumber = action.accountNumber) }
            is ConfirmAccountNumberChanged -> updateStep<CollectBankAccountScreen> { it.copy(confirmAccountNumber = action.accountNumber) }
            is IsPrimaryAccountHolderChanged -> updateStep<CollectBankAccountScreen> { it.copy(isPrimaryAccountHolder = action.primaryAccountHolder) }
            BackClicked -> goBack()
            NextClicked -> goNext()
            ErrorDismissed -> publish(saved.copy(errorState = null))
        }
    }

    private inline fun <reified T : LinkScreen> updateStep(update: (T) -> LinkScreen) {
        publish(saved.copy(steps = saved.steps.map { if (it is T) update(it) else it }))
    }

    private fun goBack() {
        if (saved.index == 0) {
            viewModelScope.launch { _events.emit(DatePickerEvent.Close) }
        } else {
            moveTo(saved.index - 1)
        }
    }

    private fun goNext() {
        val step = saved.currentStep
        step.screenId?.let { screenId ->
            analyticsTracker(PressAnalyticEvent(screenId = screenId, eventId = "next__press", elementId = "primary-cta", attributes = null))
        }
        // Each step's fields are checked first; the step is kept, with its flags set, while one is
        // missing or wrong.
        val checked: LinkScreen = when (step) {
            is CollectRunnerInfoScreen -> detailsNormalizer.normalize(step)
            is CollectAddressScreen -> addressNormalizer.normalize(step)
            is CollectBankAccountScreen -> accountReconciler.reconcile(step).let {
                it.copy(
                    missingRoutingNumber = it.missingRoutingNumber || !routingNumberValidator.isValid(it.routingNumber),
                    missingAccountNumber = it.missingAccountNumber || !accountNumberValidator.isValid(it.accountNumber),
                )
            }
            is AcceptTosScreen -> step
        }
        if (checked != step) {
            publish(saved.copy(steps = saved.steps.map { if (it.index == step.index) checked else it }))
        }
        if (checked.hasErrors()) return
        if (checked is AcceptTosScreen) linkAccount() else moveTo(saved.index + 1)
    }

    private fun LinkScreen.hasErrors(): Boolean = when (this) {
        is CollectRunnerInfoScreen -> missingFirstName || missingLastName || missingDateOfBirth || missingSsnLastFour
        is CollectAddressScreen -> missingAddressLine1 || missingZipCode
        is CollectBankAccountScreen -> missingRoutingNumber || missingConfirmRoutingNumber || routingNumbersDiscrepancy ||
            missingAccountNumber || missingConfirmAccountNumber || accountNumbersDiscrepancy
        is AcceptTosScreen -> false
    }

    private fun linkAccount() {
        val info = saved.steps.filterIsInstance<CollectRunnerInfoScreen>().first()
        val address = saved.steps.filterIsInstance<CollectAddressScreen>().first()
        val account = saved.steps.filterIsInstance<CollectBankAccountScreen>().first()
        publish(saved.copy(isLoading = LoadingState.Modal))
        viewModelScope.launch {
            val runnerId = profileRepository.getRunnerId()
            val result = if (runnerId == null || info.dateOfBirth == null) {
                Result.failure(IllegalStateException("No signed-in runner or date of birth"))
            } else {
                bankAccountService.saveAccount(
                    BankAccountToSet(
                        runnerId = runnerId,
                        firstName = info.firstName,
                        lastName = info.lastName,
                        dob = info.dateOfBirth,
                        streetAddress = address.addressLine1,
                        postalCode = address.zipCode,
                        ssn = info.ssnLastFour,
                        accountNumber = account.accountNumber,
                        routingNumber = account.routingNumber,
                        isPrimaryAccountHolder = account.isPrimaryAccountHolder,
                    )
                )
            }
            result.fold(
                onSuccess = {
                    publish(saved.copy(isLoading = LoadingState.None))
                    _events.emit(DatePickerEvent.Close)
                },
                onFailure = { publish(saved.copy(isLoading = LoadingState.None, errorState = errorMapper.map(it))) },
            )
        }
    }

    private fun moveTo(index: Int) {
        publish(saved.copy(index = index, canGoBack = saved.steps[index].canGoBack))
    }

    private fun publish(newState: SavedScreenState) {
        saved = newState
        savedStateHandle[KEY_PAGE_STATE] = newState
        _state.value = newState.toScreenState()
    }

    private fun SavedScreenState.toScreenState() =
        LinkBankAccountScreenState(isLoading = isLoading, currentStep = currentStep, error = errorState)
}
