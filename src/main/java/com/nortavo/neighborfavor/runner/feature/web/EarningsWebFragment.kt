/*
 * Shows the earnings page in the shared web view and passes the page's callbacks on to the hosting
 * activity. The host must implement EarningsWebFragmentListener. onAttach checks this and onDetach
 * clears it, so every callback goes through a nullable listener. The page calls the bridge
 * returned by createWebInterface: showWarning turns JSON into a Warning dialog and logs an
 * analytics event, while setShowBack and setTitle drive the host's back button and title.
 */
package com.nortavo.neighborfavor.runner.feature.web

import android.content.Context
import android.net.Uri
import android.view.View
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EarningsWebFragment : Hilt_EarningsWebFragment() {

    override fun getScreenId(): String = "earnings"

    private var fragmentListener: EarningsWebFragmentListener? = null

    /**
     * Throws ClassCastException at attach time if the host does not implement the listener, so a
     * wrong host fails before any page callback runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentListener = context as? EarningsWebFragmentListener
            ?: throw ClassCastException("$context must implement EarningsWebFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    /**
     * Resolves the earnings path through the environment read in onCreate and returns null when no
     * environment was stored.
     */
    override fun getInitialUrl(): String? = apiEnv?.webUrl(EARNINGS_URL)

    override fun createWebInterface(): RunnerToolsInterface? {
        return object : RunnerToolsInterface() {
            override fun showWarning(warningsJson: String) {
                // The warning's id is also passed to the warning-view analytics event below.
                val warning = gson.fromJson(warningsJson, Warning::class.java)
                sendAnalyticsEvent { description, execute, completeBlock, label ->
                    runnerAnalyticsManager.trackWarningView(
                        this@EarningsWebFragment, description, execute, completeBlock!!, label!!, warning.id
                    )
                }
                val builder = SimpleFavorDialog.Builder(activity, warning.announcement)
                warning.announcement?.iconUrl?.let {
                    // Density-scaled before display, so the dialog icon matches the screen.
                    builder.setIconUri(resolveIconUri(it))
                }
                warning.announcement?.actions?.let {
                    builder.setActions(toDialogItems(it))
                }
                builder.build().show()
            }

            override fun navigate(destination: String) {
                fragmentListener?.onNavigated()
            }

            override fun setPageName(title: String) {
            }

            override fun setShowBack(shouldShow: Boolean) {
                val view = webView
                // Back handling is switched on only when the page asks for it and the web view has
                // history.
                if (view != null && shouldShow && view.canGoBack()) {
                    webBackCallback.isEnabled = true
                    val listener = fragmentListener
                    if (listener != null) {
                        // Returns early so the fallback below does not undo the state just set.
                        listener.setBackButtonListener { view.goBack() }
                        return
                    }
                }
                // Reached when back is not wanted, there is no history, or no listener is
                // attached: the callback is disabled, the host's button is hidden and the title
                // goes back to payouts.
                webBackCallback.isEnabled = false
                fragmentListener?.hideBackButton()
                fragmentListener?.showTitle(getString(R.string.payouts))
            }

            override fun setTitle(title: String) {
                fragmentListener?.showTitle(title)
            }
        }
    }

    fun toDialogItems(actions: List<Actions>): List<SimpleFavorDialog.Action> =
        actions.map { item ->
            SimpleFavorDialog.Action(item) {}
        }

    /**
     * Asks for a 50 by 50 density-scaled image URL. If the fragment has no context, it falls back
     * to parsing the raw URL as is.
     */
    fun resolveIconUri(iconUrl: String): Uri =
        context?.resources?.displayMetrics?.let { displayMetrics ->
            val dim = MODAL_ICON_DIMEN
            Uri.parse(ImageUrlResizer.buildDensityScaledUrl(iconUrl, displayMetrics, dim, dim))
        } ?: Uri.parse(iconUrl)

    interface EarningsWebFragmentListener {
        fun setBackButtonListener(listener: View.OnClickListener)
        fun showTitle(title: String)
        fun hideBackButton()
        fun onNavigated()
    }

    companion object {
        private const val MODAL_ICON_DIMEN = 50
        private const val EARNINGS_URL = "earnings"
        private const val LISTENER_NAME = "EarningsWebFragmentListener"
    }
}
