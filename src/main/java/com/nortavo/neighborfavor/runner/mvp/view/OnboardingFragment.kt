/*
 * Runs one step of an onboarding wizard, chosen by an OnboardingStep name passed in the arguments,
 * by inflating that step's layout and filling it from the host's BankAccountView. The host
 * activity is both the data source and the navigation target. The fragment reads saved values from
 * it, writes entered values back through its save and update calls, and tells it to advance, skip
 * or enable its button. The host submits a step by calling setVisible, which routes to a per-step
 * handler that validates fields before moving on. The profile step adds a camera or gallery round
 * trip through permission and activity results, and the card step passes its two text fields to
 * ActivateCardViewModel and mirrors that model's enabled flag onto the host button.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import preferences.Preference
import rx.subscriptions.CompositeSubscription
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.OnboardingStep
import com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity
import com.nortavo.neighborfavor.runner.utils.ImageFileUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel
import com.nortavo.neighborfavor.runner.views.FavorEditText
import app.cardinput2.CardTextViewAttributes
import app.cardinput2.SelectedCardDetails
import dagger.hilt.android.AndroidEntryPoint
import app.idcapture.BankAccountView
import app.idcapture.StatusView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Locale

/**
 * The host context must implement BankAccountView; nearly every setup and submit path goes through
 * listener, which only works while attached.
 */
@AndroidEntryPoint
class OnboardingFragment: Hilt_OnboardingFragment(),
    StatusView {

    /**
     * Set in onCreate from the arguments; reading it earlier, for example through getScreenId2,
     * throws because it is lateinit.
     */
    private lateinit var stepType: OnboardingStep
    private val viewModel: ActivateCardViewModel by viewModels()
    /**
     * Starts at the current moment in onCreate and then holds the birth date, either parsed from
     * the saved account or picked in the dialog; picking changes only year, month and day.
     */
    private lateinit var dobSelected: Calendar
    /**
     * Pattern for the text shown in dobEdit, where a four-digit year appears as its last two
     * digits.
     */
    private val presenterFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
    /**
     * Used both to parse the stored birth date and to format the one passed to saveAccount, so
     * both directions share one pattern.
     */
    private val modelFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Validation of the about step fails until this is true; it becomes true only when a saved
     * birth date parses or a date is picked in the dialog.
     */
    private var dobChanged = false
    /**
     * Host reference set in onAttach and cleared in onDetach; code reads it through listener.
     */
    private var _listener: BankAccountView? = null
    /**
     * Target file for camera captures and copied gallery images, created lazily by getAvatarFile
     * and kept across recreation through the saved instance state.
     */
    private var runnerAvatarFile: File? = null
    /**
     * Filled in setupStepView and used to create the avatar file; once non-empty it is never
     * replaced.
     */
    private var runnerId: String? = null

    override fun bindSubscriptions(compositeSubscription: CompositeSubscription) {}
    override fun createViewModel(): RxViewModel? = null
    override fun getEventName() = null

    /**
     * Reads stepType, so it is valid only after onCreate.
     */
    override fun getScreenId2(): String? = stepType.analyticScreen

    /**
     * The bound views are nullable and every use goes through a safe call, so a step whose layout
     * lacks a view simply skips the work for it.
     */
    @BindView(R.id.welcome_image_view) @JvmField var imageView: ImageView? = null
    @BindView(R.id.profile_image_view) @JvmField var profileImageView: RoundedImageView? = null
    @BindView(R.id.step_title) @JvmField var title: TextView? = null
    @BindView(R.id.step_body) @JvmField var body: TextView? = null
    @BindView(R.id.runner_card_image) @JvmField var runnerCardImage: ImageView? = null
    @BindView(R.id.runner_card_first_number_edit_text) @JvmField var firstNumberEditText: FavorEditText? = null
    @BindView(R.id.runner_card_second_number_edit_text) @JvmField var secondNumberEditText: FavorEditText? = null
    @BindView(R.id.step_disclosure) @JvmField var disclosureText: TextView? = null
    @BindView(R.id.about_first_name) @JvmField var firstNameEdit: TextInputLayout? = null
    @BindView(R.id.about_last_name) @JvmField var lastNameEdit: TextInputLayout? = null
    @BindView(R.id.about_date_of_birth) @JvmField var dobEdit: TextView? = null
    @BindView(R.id.about_date_of_birth_error) @JvmField var dobError: TextView? = null
    @BindView(R.id.address_street_address) @JvmField var streetAddressEdit: TextInputLayout? = null
    @BindView(R.id.address_zipcode) @JvmField var zipcodeEdit: TextInputLayout? = null
    @BindView(R.id.bank_routing_field) @JvmField var routingNumberEdit: TextInputLayout? = null
    @BindView(R.id.bank_routing_confirm) @JvmField var routingNumberConfirmEdit: TextInputLayout? = null
    @BindView(R.id.bank_account_field) @JvmField var accountNumberEdit: TextInputLayout? = null
    @BindView(R.id.bank_account_confirm) @JvmField var accountNumberConfirmEdit: TextInputLayout? = null
    @BindView(R.id.ssn_field) @JvmField var ssnNumberEdit: TextInputLayout? = null
    @BindView(R.id.bank_account_holder_reminder_check) @JvmField var accountHolderCheck: AppCompatCheckBox? = null

    /**
     * Throws NullPointerException if used before onAttach or after onDetach.
     */
    private val listener: BankAccountView get() = _listener!!

    /**
     * Rejects a host that is not a BankAccountView, and when the host is an
     * OnboardingWizardActivity also registers this fragment with it through setListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _listener = context as? BankAccountView
            ?: throw IllegalStateException("$this must implement FragmentListener")

        (context as? OnboardingWizardActivity)?.setListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument bundle or type entry stops creation, so instances should come from
        // newInstance.
        val typeName = arguments?.getString(KEY_TYPE) ?:
            throw IllegalStateException("arguments were null")

        // The argument must be the exact name of an OnboardingStep constant; any other string
        // makes valueOf throw.
        stepType = OnboardingStep.valueOf(typeName)
        dobSelected = getInstance()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The secure flag keeps window contents out of screenshots and non-secure displays; it is
        // set on the hosting activity's window rather than on this view, and nothing here clears
        // it.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        // Each step supplies its own layout, which decides which of the bound views exist.
        val view = inflater.inflate(stepType.layoutId, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Applies hint, input class and maximum length from the given attributes; assigning filters
     * replaces any filters the field already had.
     */
    private fun setupEditText(editText: FavorEditText?, attributes: CardTextViewAttributes) {
        editText?.run {
            setHint(attributes.hint)
            inputType = if (attributes.isNumericOnly) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_TEXT
            }
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(attributes.maxLength))
        }
    }

    /**
     * img is used as a drawable resource id and the drawable is loaded without a theme.
     */
    private fun setCardImage(img: Int) {
        runnerCardImage?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                img,
                null
            )
        )
    }

    /**
     * Runs from onViewCreated each time this fragment's view is created, so clearAccount and the
     * per-step setup repeat with every new view.
     */
    private fun setupStepView() {
        title?.setText(stepType.titleResId)
        body?.setText(stepType.bodyResId)
        listener.clearAccount()

        // Only an empty runnerId is filled from the host's routingNumber, so the value used for
        // the avatar file stays the first non-empty one.
        runnerId = if (runnerId.isNullOrEmpty()) listener.routingNumber else runnerId

        when (stepType) {
            OnboardingStep.WELCOME -> {
                // The welcome title is a format string filled with the host's accountNumber,
                // replacing the plain title set above.
                title?.text = getString(stepType.titleResId, listener.accountNumber)
                imageView?.setImageResource(R.drawable.splash_payment)
                listener.onNameChanged(getString(R.string.analytic_onboarding_pay_success))
            }
            OnboardingStep.PERMISSIONS -> {
                imageView?.setImageResource(R.drawable.onboarding_security)
                listener.onNameChanged(getString(R.string.analytic_onboarding_permissions))
            }
            OnboardingStep.ABOUT -> handleAboutView()
            OnboardingStep.ADDRESS -> populateAddressFields()
            OnboardingStep.PROFILE -> {
                imageView?.setImageResource(R.drawable.onboarding_camera)
                setupProfileImage()
            }
            OnboardingStep.BANK -> setupBankFields()
            OnboardingStep.CARD -> setupCardFields()
            OnboardingStep.DOCS -> {
                imageView?.setImageResource(R.drawable.onboarding_bank)
                imageView?.setOnClickListener {
                    startActivityForResult(DocSignWebviewActivity.createIntent(activity), REQUEST_DOC_SIGN)
                }

            }
            OnboardingStep.ALMOST_DONE,
            OnboardingStep.DONE -> {
                imageView?.setImageResource(R.drawable.onboarding_doge)
                listener.onNameChanged(getString(R.string.analytic_onboarding_pay_success))
            }
            else -> {}
        }
    }

    /**
     * Sets the card image, disclosure and both number fields' input rules from one
     * SelectedCardDetails.
     */
    private fun bindCardDetails(cardDetails: SelectedCardDetails) {
        setCardImage(cardDetails.defaultCardImage)
        setDisclosureText(cardDetails.disclosure)
        setupEditText(firstNumberEditText, cardDetails.firstNumberTextViewAttributes)
        setupEditText(secondNumberEditText, cardDetails.secondNumberTextViewAttributes)
    }

    /**
     * The intent is built with the avatar file so a camera capture lands there, and
     * onActivityResult later reads that same file. A null intent shows a short snackbar, or
     * nothing when imageView is absent.
     */
    private fun launchCamera() {
        val takePictureIntent = ImageFileUtils.createImagePickIntent(requireContext(), getAvatarFile())
        takePictureIntent?.run {
            startActivityForResult(this, RESULT_CAMERA)
        } ?: imageView?.let {
            Snackbar.make(it, R.string.welcome_no_camera, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the bank and card steps use skipped. The welcome, profile, final and docs steps advance
     * without validation, and steps with no branch here do nothing.
     */
    private fun internalSetVisible(skipped: Boolean) {
        val nextList = listOf(OnboardingStep.WELCOME, OnboardingStep.PROFILE,
                OnboardingStep.ALMOST_DONE, OnboardingStep.DONE)

        when {
            nextList.contains(stepType) -> listener.onNextClicked()
            stepType == OnboardingStep.PERMISSIONS -> {
                requestPermissionsIfNeeded()
            }
            stepType == OnboardingStep.ABOUT -> submitAboutStep()
            stepType == OnboardingStep.ADDRESS -> submitAddressStep()
            stepType == OnboardingStep.BANK -> submitBankStep(skipped)
            stepType == OnboardingStep.CARD -> submitCardStep(skipped)
            stepType == OnboardingStep.DOCS -> listener.onNextClicked()
        }
    }

    /**
     * Every check runs without stopping at the first failure, so all errors appear together, and a
     * passing field has its earlier error cleared.
     */
    private fun validateNameFields(): Boolean {
        val firstName = firstNameEdit?.editText
        val lastName = lastNameEdit?.editText
        var isValid = true

        if (TextUtils.isEmpty(firstName?.text)) {
            firstNameEdit?.error = getString(R.string.onboarding_first_name_error)
            isValid = false
        } else {
            firstNameEdit?.isErrorEnabled = false
        }

        if (TextUtils.isEmpty(lastName?.text)) {
            lastNameEdit?.error = getString(R.string.onboarding_last_name_error)
            isValid = false
        } else {
            lastNameEdit?.isErrorEnabled = false
        }

        // dobEdit is a plain TextView, so its error is shown through a separate label and a
        // background swap.
        if (!dobChanged) {
            dobError?.visibility = View.VISIBLE
            dobEdit?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.text_field_error_background)
            isValid = false
        } else {
            dobError?.visibility = View.GONE
            dobEdit?.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.text_field_background)
        }

        return isValid
    }

    /**
     * Same pattern as the name checks: both fields are always checked, and only emptiness is
     * tested.
     */
    private fun validateAddressFields(): Boolean {
        val streetAddress = streetAddressEdit?.editText
        val zipcode = zipcodeEdit?.editText
        var isValid = true

        if (TextUtils.isEmpty(streetAddress?.text)) {
            streetAddressEdit?.error = getString(R.string.onboarding_address_error)
            isValid = false
        } else {
            streetAddressEdit?.isErrorEnabled = false
        }

        if (TextUtils.isEmpty(zipcode?.text)) {
            zipcodeEdit?.error = getString(R.string.onboarding_zipcode_error)
            isValid = false
        } else {
            zipcodeEdit?.isErrorEnabled = false
        }

        return isValid
    }

    /**
     * Checks run in order, so a mismatch message below overwrites an emptiness message set on the
     * same field above.
     */
    private fun validateBankFields(): Boolean {
        val routingNumber = routingNumberEdit?.editText
        val routingConfirm = routingNumberConfirmEdit?.editText
        val accountNumber = accountNumberEdit?.editText
        val accountConfirm = accountNumberConfirmEdit?.editText
        val ssnNumber = ssnNumberEdit?.editText
        var isValid = true

        if (TextUtils.isEmpty(routingNumber?.text)) {
            routingNumberEdit?.error = getString(R.string.onboarding_routing_number_error)
            isValid = false
        } else {
            routingNumberEdit?.isErrorEnabled = false
        }

        if (TextUtils.isEmpty(routingConfirm?.text)) {
            routingNumberConfirmEdit?.error = getString(R.string.onboarding_routing_number_error)
            isValid = false
        } else {
            routingNumberConfirmEdit?.isErrorEnabled = false
        }

        if (TextUtils.isEmpty(accountNumber?.text)) {
            accountNumberEdit?.error = getString(R.string.onboarding_account_number_error)
            isValid = false
        } else {
            accountNumberEdit?.isErrorEnabled = false
        }

        if (TextUtils.isEmpty(accountConfirm?.text)) {
            accountNumberConfirmEdit?.error = getString(R.string.onboarding_account_number_error)
            isValid = false
        } else {
            accountNumberConfirmEdit?.isErrorEnabled = false
        }

        // The comparison ignores case; two empty fields compare equal here, but they have already
        // failed the emptiness checks.
        if (!routingNumber?.text.toString().equals(routingConfirm?.text.toString(), true)) {
            routingNumberEdit?.error = getString(R.string.onboarding_routing_number_mismatch_error)
            routingNumberConfirmEdit?.error = getString(R.string.onboarding_routing_number_mismatch_error)
            isValid = false
        }

        if (!accountNumber?.text.toString().equals(accountConfirm?.text.toString(), true)) {
            accountNumberEdit?.error = getString(R.string.onboarding_account_number_mismatch_error)
            accountNumberConfirmEdit?.error = getString(R.string.onboarding_account_number_mismatch_error)
            isValid = false
        }

        // The SSN is checked only for emptiness.
        if (TextUtils.isEmpty(ssnNumber?.text)) {
            ssnNumberEdit?.error = getString(R.string.onboarding_ssn_error)
            isValid = false
        }

        return isValid
    }

    /**
     * True when at least one view has non-empty text; a null view counts as empty.
     */
    private fun anyViewHasText(views: List<TextView?>) =
            views.find { !TextUtils.isEmpty(it?.text?.toString()) } != null

    /**
     * Every edit re-evaluates all of requiredViews, not just the edited one. Any text enables the
     * host button, and once all are empty the host's onSkipClicked is called instead.
     */
    private fun createTextWatcher(requiredViews: List<TextView?>): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
               if (anyViewHasText(requiredViews)) {
                   listener.setButtonEnabled(true)
               } else {
                   listener.onSkipClicked()
               }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Created at most once; while runnerId is null it stays null, so the camera intent is built
     * with a null file.
     */
    private fun getAvatarFile(): File? {
        if (runnerAvatarFile == null) {
            runnerId?.let { runnerAvatarFile = ImageFileUtils.createAvatarFile(requireContext(), it) }
        }
        return runnerAvatarFile
    }

    /**
     * Stored count of denials on the permissions step, raised in onRequestPermissionsResult and
     * read before asking again.
     */
    private fun getPermissionsAskedCount(): Preference<Int> {
        return preferencesManager.permissionsAskedCountPreference
    }

    /**
     * Only the camera permission is checked. When it is granted the camera opens directly;
     * otherwise the answer arrives in onRequestPermissionsResult under PERMISSIONS_REQUEST_CAMERA.
     */
    private fun createImageClickListener() = View.OnClickListener { v ->
        val permissions = arrayListOf<String>()
        if (!PermissionUtils.hasCameraPermission(context)) {
            permissions.add(Manifest.permission.CAMERA)
        }

        if (permissions.isNullOrEmpty()) {
            launchCamera()
        } else {
            requestPermissions(permissions.toTypedArray(), PERMISSIONS_REQUEST_CAMERA)
        }
    }

    /**
     * Passes the names and the birth date in yyyy-MM-dd form to the host and then advances; when
     * validation fails nothing is sent and the step stays.
     */
    private fun submitAboutStep() {
        if (validateNameFields()) {
            val firstName = firstNameEdit?.editText?.text.toString()
            val lastName = lastNameEdit?.editText?.text.toString()
            val dobFormatted = modelFormatter.format(dobSelected.time)
            listener.saveAccount(firstName, lastName, dobFormatted)
            listener.onNextClicked()
        }
    }

    private fun handleAboutView() {
        // Prefills from the host's saved account if there is one. The names are set before the
        // date is parsed, so a bad date still leaves them filled.
        listener.bankAccount?.let { account ->
            firstNameEdit?.editText?.setText(account.firstName)
            lastNameEdit?.editText?.setText(account.lastName)
            try {
                // Received format
                modelFormatter.parse(account.dob).also {
                    if (it != null) {
                        // Only a successful parse marks the date as set. A failed parse is caught
                        // below and logged, leaving dobSelected at the current date and dobChanged
                        // false.
                        dobSelected.time = it
                        dobChanged = true
                    }
                }

                // Presented format
                dobEdit?.text = presenterFormat.format(dobSelected.time)
                dobEdit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_second))
            } catch (e: Exception) {
                LogHelper.logError(TAG, e, "handleAboutView failed")
            }
        }

        // The picker is attached whether or not a saved account existed.
        dobEdit?.setOnClickListener { showDatePicker() }
    }

    /**
     * Disabling dobEdit while the dialog is open stops repeat taps from opening another; the
     * date-set callback and the cancel button both enable it again.
     */
    private fun showDatePicker() {
        dobEdit?.isEnabled = false
        // date picker dialog
        val datePickerDialog = DatePickerDialog(requireContext(),
                { _, year, monthOfYear, dayOfMonth ->
                    dobSelected.set(YEAR, year)
                    // The picker's month is zero-based, like Calendar.MONTH, so it is stored as
                    // given.
                    dobSelected.set(MONTH, monthOfYear)
                    dobSelected.set(DAY_OF_MONTH, dayOfMonth)
                    dobEdit?.text = presenterFormat.format(dobSelected.time)
                    context?.run {
                        dobEdit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_second))
                    }
                    dobChanged = true
                    dobEdit?.isEnabled = true
                },
                dobSelected.get(YEAR),
                dobSelected.get(MONTH),
                dobSelected.get(DAY_OF_MONTH))
        // Touching outside does not dismiss the dialog, so it is left through its buttons.
        datePickerDialog.setCanceledOnTouchOutside(false)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel)
        ) { _, _ ->
            dobEdit?.isEnabled = true
        }

        // The latest selectable date is computed as now minus 18 years, then one day later;
        // opening the picker at moment T caps it at T shifted back 18 years plus one day.
        val calendar = getInstance()
        calendar.add(YEAR, VALID_DOB_YEAR_ADJUSTMENT)
        calendar.add(DAY_OF_YEAR, 1)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Sends street and postal code through the host's showAccountError, then advances; nothing is
     * sent when either field is empty.
     */
    private fun submitAddressStep() {
        if (validateAddressFields()) {
            val streetAddress = streetAddressEdit?.editText?.text.toString()
            val zipCode = zipcodeEdit?.editText?.text.toString()
            listener.showAccountError(streetAddress, zipCode)
            listener.onNextClicked()
        }
    }

    private fun populateAddressFields() {
        // Prefills from the saved account's streetAddress and postalCode when the host has an
        // account.
        listener.bankAccount?.let { account ->
            streetAddressEdit?.editText?.setText(account.streetAddress)
            zipcodeEdit?.editText?.setText(account.postalCode)
        }
    }

    /**
     * A skipped bank step advances without validating or sending anything. A submitted one passes
     * the numbers and the holder check to updateAccount, and this method itself does not advance.
     */
    private fun submitBankStep(skipped: Boolean) {
        if (skipped) {
            listener.onNextClicked()
        } else if (validateBankFields()) {
            val routingNumber = routingNumberEdit?.editText?.text.toString()
            val accountNumber = accountNumberEdit?.editText?.text.toString()
            val ssnNumber = ssnNumberEdit?.editText?.text.toString()

            listener.updateAccount(routingNumber, accountNumber, ssnNumber,
                    accountHolderCheck?.isChecked ?: false)
        }
    }

    /**
     * Prefills from the saved account, then sets the host button once from the resulting text. The
     * watchers are added only after the prefill, so they do not fire for it.
     */
    private fun setupBankFields() {
        val account = listener.bankAccount
        val accountNumber = accountNumberEdit?.editText
        val accountConfirm = accountNumberConfirmEdit?.editText
        val routingNumber = routingNumberEdit?.editText
        val routingConfirm = routingNumberConfirmEdit?.editText
        val ssnNumber = ssnNumberEdit?.editText
        val fields = listOf(accountNumber, accountConfirm, routingNumber, routingConfirm, ssnNumber)

        account?.run {
            accountNumberEdit?.editText?.setText(this.accountNumber)
            accountNumberConfirmEdit?.editText?.setText(this.accountNumber)
            routingNumberEdit?.editText?.setText(this.routingNumber)
            routingNumberConfirmEdit?.editText?.setText(this.routingNumber)
            ssnNumberEdit?.editText?.setText(this.ssn)
            if (anyViewHasText(fields)) {
                listener.setButtonEnabled(true)
            } else {
                listener.onSkipClicked()
            }
        }

        // Each field gets its own watcher over the same five fields, so an edit to any one
        // re-evaluates the whole group.
        accountNumberEdit?.editText?.addTextChangedListener(createTextWatcher(fields))
        accountNumberConfirmEdit?.editText?.addTextChangedListener(createTextWatcher(fields))
        routingNumberEdit?.editText?.addTextChangedListener(createTextWatcher(fields))
        routingNumberConfirmEdit?.editText?.addTextChangedListener(createTextWatcher(fields))
        ssnNumberEdit?.editText?.addTextChangedListener(createTextWatcher(fields))
    }

    /**
     * A skipped card step only advances. Otherwise the activation state is read before the fields
     * are cleared, because clearing fires the watchers from setupCardFields, which pass empty
     * strings to the view model's setters. The state is then handed to the host.
     */
    private fun submitCardStep(skipped: Boolean) {
        if (skipped) { listener.onNextClicked() }
        else {
            val state = viewModel.activationState
            firstNumberEditText?.setText("")
            secondNumberEditText?.setText("")
            listener.onAccountLoaded(state)
        }
    }

    /**
     * The host button follows the view model's activate flag for the view's lifetime: true enables
     * it, and false calls the host's onSkipClicked.
     */
    private fun setupCardFields() {
        bindCardDetails(viewModel.selectedCard)
        viewModel.isActivateEnabledLiveData.observe(viewLifecycleOwner) {
            if (it) listener.setButtonEnabled(true)
            else listener.onSkipClicked()
        }

        firstNumberEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit is passed to the view model, including the clearing in
                // submitCardStep.
                viewModel.setFirstNumber(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        secondNumberEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.setSecondNumber(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Focusing a field swaps the card image using the value the view model gives for that
        // field.
        firstNumberEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setCardImage(viewModel.firstNumberLength)
        }

        secondNumberEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) setCardImage(viewModel.secondNumberLength)
        }
    }

    // Skip permissions if already seen.
    private fun requestPermissionsIfNeeded() {
        // The answers arrive in onRequestPermissionsResult under PERMISSIONS_REQUEST_CODE, which
        // counts denials. A null counter or a null list of missing permissions advances straight
        // away.
        val missingPermissions = PermissionUtils.getMissingPermissions(activity)
        val counter = getPermissionsAskedCount().get()

        // Ask only while the permissions were asked fewer than two times.
        if (counter != null && counter < 2 && missingPermissions != null) {
           requestPermissions(missingPermissions, PERMISSIONS_REQUEST_CODE)
        } else {
            listener.onNextClicked()
        }
    }

    /**
     * The host's accountHolderName is used as an image file path. When it is present, the image is
     * shown and the host's onVerifyClicked is called; otherwise tapping the step image starts the
     * camera flow.
     */
    private fun setupProfileImage() {
        val path = listener.accountHolderName
        if (path != null) {
            showToast(path)
            listener.onVerifyClicked()
        } else {
            imageView?.setOnClickListener(createImageClickListener())
        }
    }

    /**
     * Returns the avatar file's path after copying and resizing, or cameraImagePath unchanged when
     * there is no avatar file or anything throws.
     */
    private fun copyImageToFile(uri: Uri, cameraImagePath: String): String {
        return try {
            var filePath = cameraImagePath
            // copy the picked image into the runner's avatar file
            getAvatarFile()?.also { file ->
                FileOutputStream(file.path).use { out ->
                    requireActivity().contentResolver.openInputStream(uri).use { imageInput ->
                        val buffer = ByteArray(RESIZE_BUFFER_SIZE)

                        // Reads in RESIZE_BUFFER_SIZE chunks until read returns -1; a 10000-byte
                        // image takes reads of 4096, 4096 and 1808 bytes, then a fourth that
                        // returns -1.
                        while (imageInput != null) {
                            val length = imageInput.read(buffer)
                            if (length == -1) {
                                break
                            }
                            out.write(buffer, 0, length)
                        }
                        // Resizing runs only after the whole image has been written.
                        ImageFileUtils.resizeImage(file)
                        filePath = file.path
                    }
                }
            }
            filePath
        } catch (e: Throwable) {
            cameraImagePath
        }
    }

    /**
     * A null resource leaves the text empty. Linkify turns web addresses into links, and the
     * movement method makes them respond to taps.
     */
    private fun setDisclosureText(disclosureRes: Int?) {
        disclosureText?.let {
            val text = disclosureRes?.let {
                resources.getText(it)
            } ?: ""
            it.text = text
            Linkify.addLinks(it, Linkify.WEB_URLS)
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Entry point the host uses to submit this step.
     */
    override fun setVisible(skipped: Boolean) {
        internalSetVisible(skipped)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                // If any permissions failed.
                var failedAllPermissions = false
                // Stops at the first denied entry and adds one denial to the count. With the count
                // at 0, a denial raises it to 1, which is below 2, so the step stays; a second
                // denial raises it to 2 and the step advances. A full grant, or an empty result
                // array, advances at once.
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // Don't show permissions screen twice.
                       val counter = getPermissionsAskedCount().get()!!
                        // The !! throws if the preference holds no value.
                        getPermissionsAskedCount().set(counter + 1)

                        if (getPermissionsAskedCount().get()!! < 2) {
                            failedAllPermissions = true
                        }
                        break
                    }
                }
                if (failedAllPermissions) {
                    return
                }
                listener.onNextClicked()
            }
            PERMISSIONS_REQUEST_CAMERA -> {
                // An empty result array counts as a denial and shows the rationale snackbar.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else {
                    imageView?.let {
                        Snackbar.make(it, R.string.permission_camera_rationale, Snackbar.LENGTH_SHORT)
                                .show()
                    }
                }
            }
        }
    }

    /**
     * Handles the camera or gallery result for the profile step and the document-signing result;
     * other codes or non-OK results do nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == RESULT_CAMERA) && (resultCode == Activity.RESULT_OK)) {
            var cameraImagePath : String? = null

            val imageUri = data?.data
            // A result with no data URI is treated as a camera capture written into
            // runnerAvatarFile, which depends on that file surviving recreation through the saved
            // instance state.
            if (imageUri == null) {
                // if we are here, we are handling an image captured by the camera
                val rawImageFile = runnerAvatarFile
                if (rawImageFile != null) {
                    ImageFileUtils.resizeImage(rawImageFile)
                    cameraImagePath = rawImageFile.path
                }
            } else {
                // if we are here, we are selecting an photo from any supported app (the gallery for example)
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                // Looks up the provider's DATA column for the picked URI to obtain a file path.
                val cursor = requireActivity().contentResolver.query(imageUri, filePathColumn, null, null, null)
                // No rows, or no DATA column from the provider, leaves the path null.
                cameraImagePath = cursor?.use {
                    val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (it.moveToFirst() && index >= 0) it.getString(index) else null
                }

                // The profile picture must be copied to a local dir
                if (cameraImagePath != null) {
                    // The copy falls back to the provider's path on failure, so a path is still
                    // reported.
                    cameraImagePath = copyImageToFile(imageUri, cameraImagePath)
                }
            }

            // Nothing reaches the host when no path was found.
            cameraImagePath?.let {
                listener.onAccountSelected(it)
            }
        } else if (requestCode == REQUEST_DOC_SIGN && resultCode == Activity.RESULT_OK) {
            // A signed document enables the host button and advances in one go.
            listener.setButtonEnabled(true)
            listener.onNextClicked()
        }
    }

    /**
     * Shows the image file at path in profileImageView and makes tapping that image start the
     * camera flow again.
     */
    override fun showToast(path: String) {
        profileImageView?.visibility = View.VISIBLE
        profileImageView?.setImageURI(Uri.fromFile(File(path)))
        profileImageView?.setOnClickListener(createImageClickListener())
    }

    /**
     * After this, listener throws until the next onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        _listener = null
    }

    /**
     * Step setup needs the bound views, so it runs here, after onCreateView has bound them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStepView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Restore the image file path
        savedInstanceState?.getString(KEY_IMAGE_FILE_PATH)?.let {
            // Restores the avatar target file so a camera result delivered after recreation still
            // finds the file the capture wrote to.
            runnerAvatarFile = File(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the image file path
        runnerAvatarFile?.let {
            // Only the path is saved; the file itself is left as it is.
            outState.putString(KEY_IMAGE_FILE_PATH, it.path)
        }
    }

    companion object {
        private const val TAG = "OnboardingFragment"
        private const val KEY_TYPE = "key_type"
        private const val KEY_IMAGE_FILE_PATH = "runnerImageFilePath"
        /**
         * The request codes are distinct so onActivityResult and onRequestPermissionsResult can
         * tell the requests apart.
         */
        private const val RESULT_CAMERA = 2
        private const val REQUEST_DOC_SIGN = 3
        private const val PERMISSIONS_REQUEST_CODE = 1
        private const val PERMISSIONS_REQUEST_CAMERA = 4
        /**
         * Chunk size in bytes for copying a picked image.
         */
        private const val RESIZE_BUFFER_SIZE = 4096
        /**
         * Years added to the current date to get the birth date picker's latest date.
         */
        private const val VALID_DOB_YEAR_ADJUSTMENT = -18

        /**
         * stepName must be the name of an OnboardingStep constant; onCreate resolves it and throws
         * otherwise.
         */
        fun newInstance(stepName: String): OnboardingFragment {
            val args = Bundle()
            args.putString(KEY_TYPE, stepName)
            val fragment = OnboardingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
