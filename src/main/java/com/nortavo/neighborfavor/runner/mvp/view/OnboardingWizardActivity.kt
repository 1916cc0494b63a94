/*
 * Runs a multi-step onboarding wizard: onCreate inflates the layout, wires the buttons and builds
 * an OnboardingWizardPresenter, and the presenter is attached in onStart and detached in onStop.
 * Each step change goes through onStepSelected, which resets navigation visibility, picks a
 * single-button or Back/Next layout and swaps in an OnboardingFragment named after the step. The
 * skipEnabled flag links button setup, the click listener and moveToNextStep, so it decides
 * whether advancing counts as a skip. An avatar path recorded by onAccountSelected is uploaded on
 * the next onResume. When the presenter returns no next step, the activity launches the splash
 * screen and finishes.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.OnboardingStep
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccount
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingWizardPresenter
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingBinding
import org.greenrobot.eventbus.EventBus
import app.flow.AppScope
import app.idcapture.BankAccountView
import app.idcapture.OnboardingView
import app.idcapture.StatusView
import javax.inject.Inject
import usecase.UpdateProfileImageUseCase
import user.User2

@AndroidEntryPoint
class OnboardingWizardActivity : Hilt_OnboardingWizardActivity(), OnboardingView, BankAccountView {

    @Inject
    lateinit var syncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var appScope: AppScope

    @Inject
    lateinit var updateProfileImageUseCase: UpdateProfileImageUseCase

    /**
     * Set only through setListener; while it is null, next-clicks and showError have no effect
     * beyond their own local changes.
     */
    private var listener: StatusView? = null

    /**
     * Not assigned anywhere in this class, so getScreenId2 returns null.
     */
    private var screenId: String? = null

    /**
     * Created in onCreate; any callback that reaches the presenter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: OnboardingWizardPresenter

    /**
     * True after onSkipClicked; cleared by setButtonEnabled and by single-button steps. Its value
     * is passed to moveToNextStep and to the listener.
     */
    private var skipEnabled = false

    private lateinit var binding: OnboardingBinding

    @Inject lateinit var moshi: Moshi

    /**
     * Pending avatar path; onResume consumes and clears it, so each selection is uploaded once.
     */
    private var path: String? = null

    /**
     * Written by showError, cleared when the wizard finishes, and read back through
     * getAccountHolderName.
     */
    private var uploadedImage: String? = null

    /**
     * Read once in onCreate, so a later change of the current user is not reflected here.
     */
    private var user: User2? = null

    // Hides the keyboard and forwards the click to the current step's listener
    private val onNextClicked = View.OnClickListener {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 means the keyboard is hidden with no extra conditions; the token comes from
        // onboardingView's window.
        manager.hideSoftInputFromWindow(binding.onboardingView.windowToken, 0)
        listener?.setVisible(skipEnabled)
    }

    companion object {
        const val REQUEST_CODE_PERMISSIONS = 1

        const val REQUEST_CODE_STORAGE_PERMISSION = 4

        const val REQUEST_DOCS = 3

        const val REQUEST_PHOTO = 2

        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, OnboardingWizardActivity::class.java)
    }

    /**
     * Replace without a back-stack entry, so the container holds one step fragment at a time and
     * Back is left to handleBackNavigation.
     */
    private fun showFragment(fragment: OnboardingFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.onboardingFragmentRoot, fragment)
            .commit()
    }

    private fun setNextButtonText(it: String) {
        binding.onboardingButtonNext.setText(it)
    }

    /**
     * Skippable two-button steps label Next as skip and set skipEnabled through onSkipClicked.
     * Other two-button steps go through setButtonEnabled, which labels it next and clears
     * skipEnabled. Single-button steps always clear skipEnabled.
     */
    private fun updateButtonsForStep(step: OnboardingStep) {
        binding.onboardingNavigation.setVisibility(View.VISIBLE)
        binding.onboardingView.setVisibility(View.VISIBLE)
        if (step.hasSingleButton()) {
            // Single action button
            binding.onboardingSingleButton.setVisibility(View.VISIBLE)
            binding.navigationTwoButtons.setVisibility(View.GONE) // Hide Back/Next container
            skipEnabled = false
        } else {
            // Two button view (Back/Next)
            binding.onboardingSingleButton.setVisibility(View.GONE) // Hide Single button
            binding.navigationTwoButtons.setVisibility(View.VISIBLE)

            if (step.isSkipable()) {
                setNextButtonText(getString(R.string.skip))
                onSkipClicked()
            } else {
                setNextButtonText(getString(R.string.next))
                setButtonEnabled(false)
            }
        }
    }

    override fun onAccountSelected(path: String) {
        this.path = path
    }

    override fun saveAccount(firstName: String, lastName: String, dob: String) {
        presenter.saveUserInformation(firstName, lastName, dob)
    }

    override fun onAccountLoaded(card: RunnerCard2) {
        presenter.saveMarqetaCard(card)
    }

    override fun updateAccount(
        routingNumber: String,
        accountNumber: String,
        ssnLastFour: String,
        isPrimaryAccountHolder: Boolean
    ) {
        // The entered details are stored first, then the bank provider is loaded.
        presenter.saveBankSensitiveInformation(routingNumber, accountNumber, ssnLastFour, isPrimaryAccountHolder)
        presenter.loadBankProvider()
    }

    override fun clearAccount() {
        // The progress bar is hidden on the welcome step
        if (OnboardingStep.WELCOME == presenter.currentStep) {
            binding.onboardingStepProgress.setVisibility(View.GONE)
        } else {
            binding.onboardingStepProgress.setVisibility(View.VISIBLE)
            binding.onboardingStepProgress.max = presenter.totalSteps
            binding.onboardingStepProgress.setCurrentProgress(presenter.currentStepIndex)
        }
    }

    /**
     * Both getters read the user loaded in onCreate and return null when there is none.
     */
    override fun getAccountNumber(): String? = user?.forename

    override fun getRoutingNumber(): String? = user?.id

    /**
     * Moves the step progress bar to the given step index.
     */
    override fun onStepIndexChanged(position: Int) {
        binding.onboardingStepProgress.setCurrentProgress(position)
    }

    override fun onStepSelected(step: OnboardingStep) {
        // Both containers are hidden first and updateButtonsForStep shows them again, so every
        // step starts from the same visibility state.
        binding.onboardingView.setVisibility(View.GONE)
        binding.onboardingNavigation.setVisibility(View.GONE)

        // Update buttons
        updateButtonsForStep(step)

        // Swap fragment
        showFragment(OnboardingFragment.newInstance(step.name))
    }

    override fun showErrorResId(errorStringResId: Int) {
        Snackbar.make(binding.onboardingView, errorStringResId, Snackbar.LENGTH_SHORT).show()
    }

    fun handleBackNavigation() {
        // On the first step Back closes the activity. Otherwise the presenter steps back and
        // returns the previous step, which is rendered like any other selection.
        if (presenter.isFirstStep()) {
            finish()
        } else {
            onStepSelected(presenter.goToPreviousStep())
        }
    }

    fun setListener(listener: StatusView) {
        this.listener = listener
    }

    override fun setLoading(show: Boolean) {
        binding.onboardingProgressBar.setVisibility(if (show) View.VISIBLE else View.GONE)

        // Block touches while loading
        if (show) {
            // FLAG_NOT_TOUCHABLE blocks all window input until setLoading(false) clears it, so
            // each show needs a matching hide.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun onNextClicked() {
        // Ask presenter for next step
        val step = presenter.moveToNextStep(skipEnabled)

        // A null step from moveToNextStep means there are no further steps.
        if (step != null) {
            onStepSelected(step)
        } else {
            // No more steps -> Finish
            uploadedImage = null
            // Launching before finish keeps the wizard off the back stack once onboarding ends.
            SplashScreenActivity.launchFresh(this)
            finish()
        }
    }

    override fun onVerifyClicked() {
        setNextButtonText(getString(R.string.next))
    }

    override fun getBankAccount(): BankAccount? = presenter.account

    override fun showError(uploadedImagePath: String) {
        uploadedImage = uploadedImagePath
        listener?.showToast(uploadedImagePath)
    }

    override fun setButtonEnabled(enable: Boolean) {
        setNextButtonText(getString(R.string.next))
        skipEnabled = false
    }

    override fun showAccountError(addressLineOne: String, zipCode: String) {
        presenter.saveAddress(addressLineOne, zipCode)
    }

    override fun showMessage(provider: String) {
        // Dynamic Strings
        val title = R.string.default_agreement
        // The provider is matched case-insensitively, so "STRIPE" and "stripe" pick the same
        // strings. Any other value gets the alternate title body and warning.
        val body1 = if ("stripe".equals(provider, ignoreCase = true)) R.string.th_agreement else R.string.dwolla_body
        val body2 = if ("stripe".equals(provider, ignoreCase = true)) R.string.stripe_warning else R.string.dwolla_agreement_warning

        // Inflate Layout
        val builder = AlertDialog.Builder(this).setTitle(getString(title))
        // Inflated with a null parent because the dialog provides the container.
        val customLayout = layoutInflater.inflate(R.layout.id_capture_confirmation, null)
        customLayout.findViewById<TextView>(R.id.textView)?.setText(body1)
        customLayout.findViewById<TextView>(R.id.textView2)?.setText(body2)
        builder.setView(customLayout)

        // Only OK saves the bank account; Cancel just shows a snackbar and saves nothing.
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            presenter.saveBankAccount()
        }

        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            val cancelText = if ("stripe".equals(provider, ignoreCase = true)) R.string.did_not_agree else R.string.dwolla_cancel_warning
            Snackbar.make(binding.onboardingView, cancelText, Snackbar.LENGTH_SHORT).show()
        }
        builder.create().apply {
            // Not cancelable, so the dialog can't be dismissed with Back or an outside tap; the
            // user must pick OK or Cancel.
            setCancelable(false)
            show()
        }
    }

    override fun onSkipClicked() {
        skipEnabled = true
        setNextButtonText(getString(R.string.skip))
    }

    override fun getEventName(): String? {
        return null
    }

    override fun createManagedEventBus(): EventBus? {
        return null
    }

    override fun getScreenId2(): String? {
        return screenId
    }

    override fun getAccountHolderName(): String? {
        return uploadedImage
    }

    /**
     * Returns 0 because the content comes from view binding in onCreate, not from a layout id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onResume() {
        super.onResume()
        if (path != null) {
            // The null check guards the !!. Clearing path afterwards stops a later resume from
            // uploading the same image again.
            presenter.uploadAvatar(path!!)
            path = null
        }
    }

    override fun onNameChanged(buttonText: String) {
        binding.onboardingSingleButton.text = buttonText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        user = accountManager.getCurrentUser()

        // Both the single button and Next share one listener, so they behave the same apart from
        // their labels.
        binding.onboardingSingleButton.setOnClickListener(onNextClicked)
        binding.onboardingButtonNext.setOnClickListener(onNextClicked)
        binding.onboardingButtonBack.setOnClickListener {
            handleBackNavigation()
        }

        // Any non-null result from getMissingPermissions counts as a missing permission.
        val hasMissingPermission = PermissionUtils.getMissingPermissions(this) != null
        // Built in onCreate so it exists before onStart attaches the view.
        presenter = OnboardingWizardPresenter(
            accountManager,
            hasMissingPermission,
            preferencesManager,
            moshi,
            syncCoordinator,
            appScope,
            updateProfileImageUseCase
        )
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop, so the presenter reaches this view only
        // while the activity is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }
}
