/*
 * Shows a help web page and an overflow item that opens a bottom sheet of contact options from
 * HelpViewModel. The page url comes from the arguments or, failing that, the default help segment.
 * Each time the options LiveData changes the menu is invalidated, and onPrepareOptionsMenu shows
 * the item only when options exist. Picking an option sends an analytics event. HELP options then
 * load in this page, and other types go to ContactOptionActions. Companion helpers build the
 * arguments and relative help urls with an encoded url query parameter.
 */
package com.nortavo.neighborfavor.runner.feature.help

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionActions
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionBottomSheetListItem
import dagger.hilt.android.AndroidEntryPoint
import ui.itempicker.ItemPickerSheet

/**
 * Loads the help page.
 *
 * The default behavior is to load the help page. To override, set the url passed in the
 * [KEY_HELP_URL]. To conditionally add the url, use [buildUrl].
 */
@AndroidEntryPoint
class HelpWebFragment : Hilt_HelpWebFragment(), ItemPickerSheet.ItemSelectedListener<ContactOptionBottomSheetListItem> {

    override fun getScreenId(): String = "help_center"

    /**
     * Scoped to this fragment, so the view model and its subscriptions are cleared when the
     * fragment is destroyed.
     */
    private val viewModel: HelpViewModel by viewModels()

    /** Triggers a bottom sheet pop-up [ContactOption] list. */
    private fun showContactOptionsMenu() {
        // The analytics event is sent before the checks below, so it is recorded even when no
        // sheet is shown.
        this.sendAnalyticsEvent { screen, overflowItemId, overflowItemContent, screenId ->
            runnerAnalyticsManager.trackElementAction(
                this,
                screen,
                overflowItemId,
                overflowItemContent!!,
                screenId!!,
                "overflow_menu_item")
        }
        val context = this.context ?: return
        // A null or empty list shows nothing. The menu item is normally hidden in that case
        // anyway.
        viewModel.contactOptions
            ?.takeIf { it.isNotEmpty() }
            ?.map { contactOption ->
                ContactOptionBottomSheetListItem(contactOption)
            }?.let { bottomSheetListItems ->
                ItemPickerSheet(context, bottomSheetListItems, this)
                    .show()
            }
    }

    /**
     * An explicit url argument wins; otherwise apiEnv resolves the help segment. The result is
     * null when neither is available.
     */
    override fun getInitialUrl(): String? {
        return arguments?.getString(KEY_HELP_URL)
            ?: apiEnv?.urlFor(DEFAULT_HELP_SEGMENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_help_web, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_contact_help_item -> {
                showContactOptionsMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs after each invalidateOptionsMenu from the LiveData observer, so visibility tracks the
     * latest list; null counts as empty.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_contact_help_item)
            .isVisible = viewModel.contactOptions?.isNotEmpty() == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh the menu so the contact item's visibility follows the loaded options
        viewModel.contactOptionsLiveData.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
    }

    /** Called when the user picks a [ContactOption] from a list. */
    override fun onItemSelected(listItem: ContactOptionBottomSheetListItem) {
        listItem.contactOption.let { selectedContactOption ->
            val handler = with(ContactOptionActions) {
                selectedContactOption.getAnalyticsEventHandler(
                    trackable = this@HelpWebFragment,
                    elementId = "bottom_sheet_item",
                    analyticsManager = runnerAnalyticsManager)
            }
            sendAnalyticsEvent(handler)
            // HELP options stay in this web view: webUrl is assigned to url and
            // loadPageWithHeaders is called. Every other type is handed to dispatchContactOption
            // with the current context.
            when (selectedContactOption.contactType) {
                ContactOption.Type.HELP ->
                    with(selectedContactOption) {
                        url = webUrl
                        loadPageWithHeaders()
                    }
                else -> ContactOptionActions.dispatchContactOption(context, selectedContactOption)
            }
        }
    }

    companion object {
        private const val TAG = "HelpWebFragment"
        private const val DEFAULT_HELP_SEGMENT = "help"
        /**
         * Used both as the argument key and as the query parameter name in buildUrl.
         */
        const val KEY_HELP_URL = "url"

        /** Creates a [HelpWebFragment] loading [helpUrl]. */
        fun newInstance(helpUrl: String?): HelpWebFragment {
            // A null helpUrl is stored as null, so getInitialUrl falls back to the default help
            // segment.
            val fragment = HelpWebFragment()
            fragment.arguments = HelpWebFragment.createArguments(helpUrl)
            return fragment
        }

        fun createArguments(helpUrl: String?): Bundle {
            val arguments = Bundle()
            arguments.putString(KEY_HELP_URL, helpUrl)
            return arguments
        }

        /** Add an [optionalUrl] to the [destination]'s url as its query parameter. */
        fun buildUrl(
            destination: String = "/help",
            optionalUrl: String? = null
        ): String {
            // Example: buildUrl("/help", "a b&c") gives "/help?url=a%20b%26c", since Uri.encode
            // escapes the space and the ampersand. With a null optionalUrl the suffix is empty,
            // giving "/help".
            val suffix = optionalUrl?.let { "?" + HelpWebFragment.KEY_HELP_URL + "=" + Uri.encode(it) }
                .orEmpty()
            return "$destination$suffix"
        }

        /** Builds the runner card help url, with [optionalUrl] as its query parameter. */
        fun buildRunnerCardHelpUrl(optionalUrl: String?): String {
            // Example: a null optionalUrl yields just "/runner-card-help".
            return HelpWebFragment.buildUrl(
                "/runner-card-help", optionalUrl)
        }
    }


}
