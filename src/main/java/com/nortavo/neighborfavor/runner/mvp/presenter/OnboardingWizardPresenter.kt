/*
 * Drives a multi-step onboarding wizard: it builds an ordered list of steps from the current
 * user's state and stored preferences, tracks which step is showing, and moves forward or back
 * through that list. Partial bank-account details are kept in memory and written to a preference
 * as JSON with sensitive fields removed. Network and upload work runs off the main thread, and
 * results are pushed to whichever view is attached. attachView should be called before the loading
 * and saving methods, because most of them do nothing without a view.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.OnboardingStep
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccount
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.idcapture.OnboardingView
import preferences.Preference
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import app.flow.AppScope
import app.flow.CoroutineLauncher
import usecase.UpdateProfileImageUseCase

class OnboardingWizardPresenter(
    accountManager: AccountManager,
    requiresPermissions: Boolean,
    preferencesManager: PreferenceStore,
    moshi: Moshi,
    private val dynamicSyncCoordinator: DynamicSyncCoordinator,
    private val appScope: AppScope,
    private val updateProfileImageUseCase: UpdateProfileImageUseCase,
) {
    private var view: OnboardingView? = null
    /**
     * Ordered steps for this session; step indexes and counts are all derived from positions in
     * this list.
     */
    private val userFlow = mutableListOf<OnboardingStep>()
    /**
     * Set to the first entry when the flow is built, then moved only by moveToNextStep and
     * goToPreviousStep.
     */
    var currentStep: OnboardingStep? = null
        private set

    private val bankAccountAdapter: JsonAdapter<BankAccount> = moshi.adapter(BankAccount::class.java)
    /**
     * The user is read once at construction, so later account changes do not rebuild the flow.
     */
    private val user = accountManager.currentUser
    private val bankAccountPreference: Preference<String> = preferencesManager.bankAccountSetupPreference
    private val onboardingPreference: Preference<Boolean> = preferencesManager.showOnboardingPreference
    private val permissionPreference: Preference<Int> = preferencesManager.permissionsAskedCountPreference

    /**
     * May hold routing number, account number and SSN in memory; the stored preference copy never
     * includes them, because every write strips them first.
     */
    var account: BankAccount? = null
        private set

    /**
     * A previously saved partial account is restored before the flow is built, so earlier wizard
     * input survives a restart.
     */
    init {
        val accountJson = bankAccountPreference.get()
        if (!accountJson.isNullOrBlank()) {
            account = bankAccountAdapter.fromJson(accountJson)
        }
        buildUserFlow(requiresPermissions)
    }

    val currentStepIndex: Int
        get() {
            val currentOnboardingStep = currentStep
            // When the flow has WELCOME, both it and the step right after it report 0, because other steps are shifted
            // down by one. With [WELCOME, ABOUT, ADDRESS, BANK, DONE], ABOUT gives 1 - 1 = 0 and
            // BANK gives 2.
            return if (OnboardingStep.WELCOME == currentOnboardingStep) {
                0
            } else {
                userFlow.indexOf(currentStep) - if (OnboardingStep.WELCOME in userFlow) 1 else 0
            }
        }

    val totalSteps: Int
        get() {
            // WELCOME, when the flow has it, and the last entry are left out of the count, so a
            // five-entry flow with WELCOME reports 3.
            val totalStep: Int = userFlow.size - if (OnboardingStep.WELCOME in userFlow) 2 else 1
            return totalStep
        }

    /**
     * Replaces the last entry, normally DONE, so the wizard ends on ALMOST_DONE instead.
     */
    private fun markLastStepAlmostDone() {
        userFlow[userFlow.size - 1] = OnboardingStep.ALMOST_DONE
    }

    /**
     * The user fields are nullable, and each check compares against an exact true or false, so a
     * null user adds none of the account-based steps. Example: welcome flag set, no bank account,
     * no image, valid card, no docs needed, permissions required and asked once gives [WELCOME,
     * ABOUT, ADDRESS, PROFILE, BANK, PERMISSIONS, DONE].
     */
    private fun buildUserFlow(requiresPermissions: Boolean) {
        val hasProfile = user?.hasImage
        val hasBankAccount = user?.hasValidBankAccount
        val hasMarqetaCard = user?.hasValidMarqetaCard
        val needsDocsSigned = user?.needsDocsSigned

        userFlow.clear()
        if (onboardingPreference.get() == true) {
            userFlow.add(OnboardingStep.WELCOME)
        }
        if (hasBankAccount == false) {
            userFlow.add(OnboardingStep.ABOUT)
            userFlow.add(OnboardingStep.ADDRESS)
            if (hasProfile == false) userFlow.add(OnboardingStep.PROFILE)
            userFlow.add(OnboardingStep.BANK)
        } else if (hasProfile == false) {
            userFlow.add(OnboardingStep.PROFILE)
        }
        if (hasMarqetaCard == false) {
            userFlow.add(OnboardingStep.CARD)
        }
        if (needsDocsSigned == true) {
            userFlow.add(OnboardingStep.DOCS)
        }
        val permissionCount = permissionPreference.get()
        // Permissions are offered only while they have been asked fewer than two times; a missing
        // count skips the step.
        if (requiresPermissions && permissionCount != null && permissionCount < 2) {
            userFlow.add(OnboardingStep.PERMISSIONS)
        }
        // DONE is always appended, so the list is never empty and firstOrNull gives a step.
        userFlow.add(OnboardingStep.DONE)
        currentStep = userFlow.firstOrNull()
    }

    fun detachView() {
        view = null
    }

    fun attachView(view: OnboardingView) {
        this.view = view
        // The newly attached view is told the current step right away, so it can restore its
        // screen after being recreated.
        view.onStepSelected(currentStep)
    }

    /**
     * Returns without a network call when no view is attached. The success lambda destructures the
     * result and uses only its first component.
     */
    fun loadBankProvider() {
        val v = view ?: return
        v.setLoading(true)
        dynamicSyncCoordinator.fetchPaymentProvider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (provider) ->
                v.setLoading(false)
                v.showMessage(provider)
            }, { throwable ->
                v.setLoading(false)
                v.showErrorResId(R.string.error_network)
                LogHelper.logError(TAG, throwable, "getBankProvider failed")
            })
    }

    /**
     * When WELCOME is in the flow, only WELCOME counts as first. The step after it is not first
     * here, even though currentStepIndex reports 0 for both.
     */
    fun isFirstStep(): Boolean = userFlow.indexOf(currentStep) == 0

    private fun isOnLastStep(): Boolean = userFlow.indexOf(currentStep) == userFlow.size - 1

    fun saveUserInformation(
        firstName: String,
        lastName: String,
        dob: String,
    ) {
        // Without a user there is no runner id to attach, so nothing is saved and the error is
        // only logged.
        val currentUser = user
        if (currentUser == null) {
            LogHelper.logError(TAG, IllegalStateException(ERROR_NULL_USER), "saveUserInformation failed")
            return
        }
        // Existing details such as the address are kept when the account already exists; otherwise
        // a new account starts with just these fields.
        account =
            account?.copy(
                runnerId = currentUser.id,
                firstName = firstName,
                lastName = lastName,
                dob = dob,
            ) ?: BankAccount(
                runnerId = currentUser.id,
                firstName = firstName,
                lastName = lastName,
                dob = dob,
            )
        // The non-null assertion holds because account was assigned a non-null value on the
        // previous statement.
        bankAccountPreference.set(bankAccountAdapter.toJson(account!!.withoutSensitiveFields()))
    }

    fun saveAddress(
        addressLineOne: String,
        zipCode: String,
    ) {
        // Does nothing when no account exists yet, so saveUserInformation has to run first.
        account?.let {
            val updatedAccount =
                it.copy(
                    streetAddress = addressLineOne,
                    postalCode = zipCode,
                )
            account = updatedAccount
            bankAccountPreference.set(bankAccountAdapter.toJson(updatedAccount.withoutSensitiveFields()))
        }
    }

    fun saveBankSensitiveInformation(
        routingNumber: String,
        accountNumber: String,
        ssnLastFour: String,
        isPrimaryAccountHolder: Boolean,
    ) {
        // Unlike the other saves, this one writes nothing to the preference, so these values live
        // only in memory until addBankAccount sends them.
        account?.let {
            account =
                it.copy(
                    ssn = ssnLastFour,
                    accountNumber = accountNumber,
                    routingNumber = routingNumber,
                    isPrimaryAccountHolder = isPrimaryAccountHolder,
                )
        } ?: LogHelper.logError(
            TAG,
            IllegalStateException("account was null"),
            "saveBankSensitiveInformation failed",
        )
    }

    /**
     * A missing user is logged, but a missing view returns silently. On success the view's own
     * next action is triggered, which moves the wizard forward.
     */
    fun saveMarqetaCard(card: RunnerCard2) {
        val v = view
        val currentUser = user

        if (currentUser == null) {
            LogHelper.logError(TAG, IllegalStateException(ERROR_NULL_USER), "saveMarqetaCard failed")
            return
        }
        if (v == null) {
            return
        }
        v.setLoading(true)
        dynamicSyncCoordinator.saveMarqetaCard(currentUser.id, card)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                v.setLoading(false)
                v.onNextClicked()
            }, { throwable ->
                v.setLoading(false)
                v.showErrorResId(R.string.error_card)
                LogHelper.logError(TAG, throwable, "saveMarqetaCard failed")
            })
    }

    fun saveBankAccount() {
        val v = view ?: return
        v.setLoading(true)
        // Sends the in-memory account, including any sensitive fields set earlier.
        dynamicSyncCoordinator.addBankAccount(account)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                v.setLoading(false)
                v.onNextClicked()
            }, { throwable ->
                v.setLoading(false)
                v.showErrorResId(R.string.error_network)
                LogHelper.logError(TAG, throwable, "setBankAccount failed")
            })
    }

    /**
     * Skipping a skippable step other than PROFILE turns the final DONE into ALMOST_DONE. Example:
     * [ABOUT, ADDRESS, BANK, DONE] skipped at BANK returns ALMOST_DONE.
     */
    fun moveToNextStep(skipped: Boolean): OnboardingStep? {
        val currentStepIndex = userFlow.indexOf(currentStep)
        if (skipped &&
            currentStep?.isSkipable() == true &&
            currentStep != OnboardingStep.PROFILE
        ) {
            markLastStepAlmostDone()
        }
        // Leaving the last step ends onboarding: the welcome flag is cleared, sensitive fields are
        // removed from memory, the account is saved, and null tells the caller the wizard has
        // finished.
        if (isOnLastStep()) {
            onboardingPreference.set(false)
            account = account?.withoutSensitiveFields()
            account?.let {
                bankAccountPreference.set(bankAccountAdapter.toJson(it))
            }
            return null
        }
        currentStep = userFlow[currentStepIndex + 1]
        return currentStep
    }

    /**
     * The caller must not call this on the first step, because index -1 would throw.
     */
    fun goToPreviousStep(): OnboardingStep {
        val currentStepIndex = userFlow.indexOf(currentStep)
        val previousStep = userFlow[currentStepIndex - 1]
        currentStep = previousStep
        return previousStep
    }

    /**
     * Runs in the app-wide scope. The view is read again when the upload finishes, so a view
     * attached later gets the result and a detached one gets nothing.
     */
    fun uploadAvatar(path: String) {
        view?.setLoading(true)
        CoroutineLauncher.launch(appScope) {
            updateProfileImageUseCase(File(path)).fold(
                onSuccess = {
                    withContext(Dispatchers.Main) {
                        view?.setLoading(false)
                        view?.setButtonEnabled(true)
                        view?.showError(path)
                    }
                },
                onFailure = { throwable ->
                    LogHelper.logError(TAG, throwable, "uploadAvatar failed")
                    withContext(Dispatchers.Main) {
                        // On failure the error is shown and the profile step is skipped through
                        // the view instead of staying on it.
                        view?.showErrorResId(R.string.error_recap_video)
                        view?.setLoading(false)
                        view?.onSkipClicked()
                    }
                },
            )
        }
    }
    companion object {
        /**
         * Tag used for every log entry from this presenter.
         */
        private const val TAG = "OnboardingWizardPresenter"
        private const val ERROR_NULL_USER = "user was null"
    }
}
