/*
 * Routes a contact option to a device action chosen by its type: call, email, SMS and web options
 * pass their fields to IntentUtils, while chat and any other type do nothing. Call, email and SMS
 * first need a non-empty phone number or address and skip silently without one. The web type
 * passes its URL with no check.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import android.content.Context
import com.nortavo.neighborfavor.runner.utils.commons.utils.IntentUtils
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption.Type

// Opens the action that matches a contact option's type
object ContactOptionLauncher {
    fun launchContactOption(context: Context, contactOption: ContactOption) {
        // Any type other than the five listed reaches the else branch and is ignored.
        when (contactOption.contactType) {
            Type.CALL -> callNumber(context, contactOption)
            Type.CHAT -> openChat()
            Type.EMAIL -> sendEmail(context, contactOption)
            Type.SMS -> sendSms(context, contactOption)
            Type.WEB -> openWebsite(context, contactOption)
            else -> {}
        }
    }

    private fun callNumber(context: Context, contactOption: ContactOption) {
        val phoneNumber = contactOption.phoneNumber
        // A null or empty number returns without dialing, so an option without a number does
        // nothing and reports no error.
        if (!phoneNumber.isNullOrEmpty()) {
            IntentUtils.dialNumber(context, phoneNumber)
        }
    }

    // Chat options trigger no action
    private fun openChat() {
    }

    private fun sendEmail(context: Context, contactOption: ContactOption) {
        val emailAddress = contactOption.emailAddress
        if (!emailAddress.isNullOrEmpty()) {
            // Only the address is checked; subject and body are passed on as they are, even when
            // null.
            IntentUtils.sendEmail(
                context,
                emailAddress,
                contactOption.subject,
                contactOption.body
            )
        }
    }

    private fun sendSms(context: Context, contactOption: ContactOption) {
        val phoneNumber = contactOption.phoneNumber
        if (!phoneNumber.isNullOrEmpty()) {
            IntentUtils.sendSms(context, phoneNumber, contactOption.body)
        }
    }

    private fun openWebsite(context: Context, contactOption: ContactOption) {
        IntentUtils.openUrl(context, contactOption.webUrl)
    }
}
