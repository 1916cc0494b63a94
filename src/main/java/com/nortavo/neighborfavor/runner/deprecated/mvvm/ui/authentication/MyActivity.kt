package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

/**
 * The base of [VerifyNumberActivity]: takes the change-number screen's callbacks and hands them to
 * the verify screen, which shows its own layout again.
 */
abstract class MyActivity : Hilt_VerifyNumberActivity(), ChangeNumberFragment.ChangeNumberFragmentListener {

    abstract override fun getScreenId2(): String?

    /** Shows the code entry layout again after the change-number screen closes. */
    abstract fun showVerifyNumberLayout()

    /** The number was changed to [phoneNumberDigitsOnly]. */
    abstract fun onNumberChanged(phoneNumberDigitsOnly: String)

    override fun onPhoneNumberChanged(phoneNumberDigitsOnly: String) {
        supportFragmentManager.popBackStack()
        onNumberChanged(phoneNumberDigitsOnly)
    }

    override fun onBackRequested() {
        supportFragmentManager.popBackStack()
        showVerifyNumberLayout()
    }
}
