/*
 * Builds the runner navigation graph's fragment destinations. Routes holds the path strings.
 * registerAllDestinations adds each screen to the NavGraphBuilder it extends, through one private
 * helper per screen. Each helper pairs a route with a fragment class, sets most labels from the
 * activity's string resources, applies one or more of the navigation tool setters, and declares
 * any query arguments named in its route template. Code that navigates must build its string from
 * the same Routes constant and matching query names, so the constants, templates and argument
 * declarations must stay in step.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragment
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment
import com.nortavo.neighborfavor.runner.feature.run.RunFragment
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.ActivateCardFragment
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementFragment
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFragment
import com.nortavo.neighborfavor.runner.profile.EditProfileFragment
import com.nortavo.neighborfavor.runner.profile.ProfileFragment
import com.nortavo.neighborfavor.runner.profile.ReferralFragment
import com.nortavo.neighborfavor.runner.tools.navigation.setChildDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.setInterstitialType
import com.nortavo.neighborfavor.runner.tools.navigation.setShowToolbar
import com.nortavo.neighborfavor.runner.tools.navigation.setTopLevelType
import com.nortavo.neighborfavor.runner.tools.navigation.setUseBackgroundSystemBars
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType

/**
 * Every value is distinct, so each route names exactly one destination. Some helpers append a
 * query template to the bare path, so a caller must add those query values when navigating, for
 * example "/two-factor-auth?token=abc" for TWO_FACTOR_AUTH.
 */
object Routes {
    const val RUN = "/run"
    const val PROFILE = "/profile"
    const val EDIT_PROFILE = "/edit-profile"
    const val REFERRAL = "/referral"
    const val EARNINGS = "/earnings"
    /**
     * The path only looks nested under EARNINGS. addInstantPayDestination registers it as a
     * separate destination beside the others, and nothing in this graph makes it a child of the
     * earnings screen.
     */
    const val EARNINGS_INSTANT_PAY = "/earnings/instant-pay"
    const val ANNOUNCEMENTS = "/announcements"
    const val MESSAGE_TEMPLATES = "/message-templates"
    const val DEPOSIT_PREF = "/deposit-preferences"
    const val RUNNER_CARD = "/runner-card"
    const val RUNNER_CARD_HELP = "/runner-card-help"
    const val HELP = "/help"
    const val INBOX = "/inbox"
    const val ANNOUNCEMENT = "/announcement"
    const val ADD_DEBIT = "/add-debit-card"
    const val TWO_FACTOR_AUTH = "/two-factor-auth"
    const val EDIT_TEMPLATE = "/edit-template"
    const val VEHICLE_SETTINGS = "/vehicle-settings"
    const val ACTIVATE_CARD = "/activate-card"
    const val WEB = "/web"
}

/**
 * This is a Kotlin context parameter, so a caller must have a NavigationActivity in scope, for
 * example inside with(activity) { registerAllDestinations() }. The activity is handed on only so
 * helpers can read label strings, and that lookup happens once, while the graph is built.
 */
context(navigationActivity: NavigationActivity)
fun NavGraphBuilder.registerAllDestinations() {
    //runner
    addRunDestination(navigationActivity)
    addProfileDestination(navigationActivity)
    addEditProfileDestination(navigationActivity)
    addReferralDestination(navigationActivity)
    addEarningsDestination(navigationActivity)
    addAnnouncementListDestination(navigationActivity)
    addMessageTemplatesDestination(navigationActivity)
    addEditTemplateDestination(navigationActivity)
    addDepositPreferencesDestination(navigationActivity)
    addRunnerCardDestination(navigationActivity)
    addRunnerCardHelpDestination(navigationActivity)
    addHelpDestination(navigationActivity)

    //Announcements
    addAnnouncementDestination(navigationActivity)

    //General
    addDebitCardDestination(navigationActivity)
    addTwoFactorAuthDestination(navigationActivity)
    addInstantPayDestination(navigationActivity)
    addWebDestination(navigationActivity)
    addActivateCardDestination(navigationActivity)

    // Vehicles
    addVehicleSettingsDestination(navigationActivity)

    // Non Top Level
    addInboxDestination()
}

private fun NavGraphBuilder.addAnnouncementDestination(activity: NavigationActivity) {

    // provider is the builder's NavigatorProvider, and getNavigator throws if no FragmentNavigator
    // is registered, so this graph must be hosted by a fragment-based NavHost. The same call opens
    // every helper below.
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.ANNOUNCEMENT.plus("?id={id}&title={title}&description={description}&image_link={image_link}&mBlocking={mBlocking}"),
            AnnouncementFragment::class
        ).apply {
            // The string is resolved in the activity's configuration at build time. The label
            // stays a fixed string and does not follow later resource changes.
            label = activity.resources.getString(R.string.title_announcement)

            setInterstitialType()
            argument("id") { type = NavType.StringType }
            argument("title") { type = NavType.StringType }
            argument("description") { type = NavType.StringType }
            argument("image_link") { type = NavType.StringType }
            // mBlocking is declared as a string, so the fragment receives text such as "true"
            // rather than a Boolean and must parse it itself.
            argument("mBlocking") { type = NavType.StringType }
        }
    )
}

private fun NavGraphBuilder.addWebDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.WEB.plus("?url={url}&dynamicTitle={dynamicTitle}"),
            WebFragment::class
        ).apply {
            label = activity.resources.getString(R.string.add_debit_card)
            setChildDestinationType()
            // Both arguments are plain strings. A url containing '&' or '?' must be
            // percent-encoded by the caller, or the query parser will split it into extra
            // parameters.
            argument("url") { type = NavType.StringType }
            argument("dynamicTitle") { type = NavType.StringType }
        }
    )
}

private fun NavGraphBuilder.addVehicleSettingsDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.VEHICLE_SETTINGS,
            VehicleSettingsFragment::class
        ).apply {
            label = activity.resources.getString(R.string.vehicle_settings)
            setChildDestinationType()
        }
    )
}

private fun NavGraphBuilder.addActivateCardDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.ACTIVATE_CARD,
            ActivateCardFragment::class
        ).apply {
            label = activity.resources.getString(R.string.activate_my_card)
            setChildDestinationType()
        }
    )
}

private fun NavGraphBuilder.addDebitCardDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.ADD_DEBIT,
            DebitCardFragment::class
        ).apply {
            label = activity.resources.getString(R.string.add_debit_card)
            setChildDestinationType()
        }
    )
}

private fun NavGraphBuilder.addTwoFactorAuthDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.TWO_FACTOR_AUTH.plus("?token={token}"),
            VerifyAuthenticationCodeFragment::class
        ).apply {
            label = activity.resources.getString(R.string.two_factor_authentication)
            setChildDestinationType()
            // token is declared as a string, so the fragment reads it with the bundle's string
            // getter.
            argument("token") { type = NavType.StringType }
        }
    )
}


private fun NavGraphBuilder.addEditTemplateDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.EDIT_TEMPLATE.plus("?timestamp={timestamp}"),
            EditMessageTemplateFragment::class
        ).apply {
            label = activity.resources.getString(R.string.edit_status_title)
            setChildDestinationType()
            setShowToolbar()
            argument("timestamp") {
                // A Long, as the fragment reads it: the timestamp is the template's creation time
                // in milliseconds.
                type = NavType.LongType
                // With no query value the fragment gets -1, for example from plain
                // "/edit-template". A call like "/edit-template?timestamp=1234" passes 1234L
                // instead, so the fragment can use -1 to tell the two cases apart.
                defaultValue = -1L
            }
        }
    )
}

private fun NavGraphBuilder.addInstantPayDestination(activity: NavigationActivity) {

    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.EARNINGS_INSTANT_PAY,
            InstantPayFragment::class
        ).apply {
            label = activity.resources.getString(R.string.instant_pay)
            setChildDestinationType()

        }
    )
}

/**
 * No label is assigned here, so this destination's label stays null, unlike every other
 * destination in this file.
 */
private fun NavGraphBuilder.addInboxDestination() {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.INBOX,
            InboxFragment::class
        ).apply {
            // This helper pairs the child type with setShowToolbar, while most other child
            // destinations call only setChildDestinationType.
            setChildDestinationType()
            setShowToolbar()
        }
    )
}

private fun NavGraphBuilder.addRunnerCardDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.RUNNER_CARD,
            RunnerCardManagementFragment::class
        ).apply {
            label = activity.resources.getString(R.string.runner_card_details)
            setChildDestinationType()
        }
    )
}

private fun NavGraphBuilder.addRunnerCardHelpDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.RUNNER_CARD_HELP.plus("?url={url}"),
            HelpWebFragment::class
        ).apply {
            label = activity.resources.getString(R.string.runner_card_help_title)
            setChildDestinationType()
            argument("url") {
                type = NavType.StringType
                // Because url is nullable, opening plain "/runner-card-help" hands the fragment a
                // null url. The fragment has to handle that case itself.
                nullable = true
            }
        }
    )
}

private fun NavGraphBuilder.addHelpDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.HELP.plus("?url={url}"),
            HelpWebFragment::class
        ).apply {
            // The label uses a different string from the runner-card help route even though both
            // show HelpWebFragment.
            label = activity.resources.getString(R.string.help_web)
            // This is the only destination using HelpWebFragment that is set as top-level. The
            // runner-card help route uses the child type instead.
            setTopLevelType()
            argument("url") {
                type = NavType.StringType
                // url is optional here as well. "/help" yields null, while "/help?url=..." passes
                // the given address through.
                nullable = true
            }

        }
    )
}

private  fun NavGraphBuilder.addMessageTemplatesDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.MESSAGE_TEMPLATES,
            MessageTemplateListFragment::class
        ).apply {
            label = activity.resources.getString(R.string.message_templates_title)
            setChildDestinationType()
        }
    )
}

private  fun NavGraphBuilder.addDepositPreferencesDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.DEPOSIT_PREF,
            DepositPreferencesFragment::class
        ).apply {
            label = activity.resources.getString(R.string.payment_method)
            setChildDestinationType()
        }
    )
}

private  fun NavGraphBuilder.addEarningsDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.EARNINGS,
            EarningsWebFragment::class
        ).apply {
            label = activity.resources.getString(R.string.menu_earnings)
            setTopLevelType()

        }
    )
}

private  fun NavGraphBuilder.addReferralDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.REFERRAL,
            ReferralFragment::class
        ).apply {
            // The label is the referral action bar string rather than a generic title.
            label = activity.resources.getString(R.string.referral_action_bar_label)
            setChildDestinationType()
        }
    )
}

private  fun NavGraphBuilder.addEditProfileDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.EDIT_PROFILE,
            EditProfileFragment::class
        ).apply {

            setUseBackgroundSystemBars()
            setShowToolbar()
            // Edit profile is the only interstitial destination without arguments. The other
            // interstitial destination, ANNOUNCEMENT, takes five query values.
            setInterstitialType()

        }
    )
}

private  fun NavGraphBuilder.addProfileDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.PROFILE,
            ProfileFragment::class
        ).apply {
            label = activity.resources.getString(R.string.menu_profile)
            // Profile and run both combine the top-level type with background system bars and the
            // toolbar setter, in the same order.
            setTopLevelType()

            setUseBackgroundSystemBars()
            setShowToolbar()
        }
    )
}

private  fun NavGraphBuilder.addAnnouncementListDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.ANNOUNCEMENTS,
            AnnouncementListFragment::class
        ).apply {
            // The label comes from a general view-all string rather than a title specific to
            // announcements.
            label = activity.resources.getString(R.string.commonevent_action_viewall)
            setTopLevelType()
        }
    )
}

private  fun NavGraphBuilder.addRunDestination(activity: NavigationActivity) {
    destination(
        FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            Routes.RUN,
            RunFragment::class
        ).apply {
            label = activity.resources.getString(R.string.menu_instant_runs)
            // This applies the same three setters as the profile destination, so the two top-level
            // screens stay configured alike.
            setTopLevelType()

            setUseBackgroundSystemBars()
            setShowToolbar()
        }
    )
}
