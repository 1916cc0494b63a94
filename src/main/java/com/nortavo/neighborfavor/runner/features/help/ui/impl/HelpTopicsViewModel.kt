/*
 * Supplies a fixed, ordered list of two help topics, chat with support over SMS and a support
 * phone call. Each topic carries a ContactOption with a preset phone number. The view model holds
 * no state, and each call builds new lists and options.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.Composable
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.R.string as StringResources

class HelpTopicsViewModel : ViewModel() {

    /**
     * Annotated as composable, so it can only be called from composition, as the screen does; the
     * order is chat first, then call.
     */
    @Composable
    fun getHelpContactOptions(): List<HelpTopicInfo> {

        return listOf(
            HelpTopicInfo(
                leftImageResId = DrawableResources.ic_questionmark_bubble_circle,
                titleResId = StringResources.title_chat_with_support,
                contactOption = smsContactOption(),
                type = HelpTopicType.CONTACT_OPTION
            ),
            HelpTopicInfo(
                leftImageResId = DrawableResources.ic_phone_circle,
                titleResId = StringResources.title_call_support,
                contactOption = callContactOption(),
                type = HelpTopicType.CONTACT_OPTION
            )
        )
    }

    /**
     * Sets only the SMS type and the phone number; every other optional field is null.
     */
    private fun smsContactOption(): ContactOption {
        return ContactOption(
            type = ContactOption.Type.SMS,
            title = "",
            phoneNumber = "5555550100",
            metadata = null,
            imageUrl = null,
            body = null,
            emailAddress = null,
            subject = null,
            webUrl = null,
            chat = null
        )
    }

    /**
     * Builds the same shape as the SMS option but with the CALL type and a different number.
     */
    private fun callContactOption(): ContactOption {
        return ContactOption(
            type = ContactOption.Type.CALL,
            title = "",
            phoneNumber = "8005550199",
            metadata = null,
            imageUrl = null,
            body = null,
            emailAddress = null,
            subject = null,
            webUrl = null,
            chat = null
        )
    }
}
