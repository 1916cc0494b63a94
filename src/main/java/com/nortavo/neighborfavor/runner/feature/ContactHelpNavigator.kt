/*
 * Routes the shared navigator calls onto the held Activity. Contact options are passed to
 * ContactOptionActions, and help URLs open HelpWebActivity with a title and an up icon chosen by
 * destination type.
 */
package com.nortavo.neighborfavor.runner.feature

import android.app.Activity
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import navigation.CommonActivityNavigator

class ContactHelpNavigator(private val activity: Activity) : CommonActivityNavigator {
    override fun openContactOption(contactOption: ContactOption) {
        ContactOptionActions.dispatchContactOption(activity, contactOption)
    }

    override fun openHelp(url: String, helpTitle: String, destinationType: NavDestinationType) {
        // The when picks the icon passed into the intent: TopLevel and Child both get the back
        // arrow, while Interstitial gets the close icon, so an interstitial help page shows an X.
        activity.startActivity(HelpWebActivity.createIntentWithTitle(activity, url, helpTitle, when (destinationType) {
            NavDestinationType.TopLevel -> R.drawable.ic_arrow_back_black_24dp
            NavDestinationType.Child -> R.drawable.ic_arrow_back_black_24dp
            NavDestinationType.Interstitial -> R.drawable.ic_close_black_24px
        }))
    }
}
