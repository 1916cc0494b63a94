/*
 * Base class for the app's fragments. It receives account, repository, preference and analytics
 * dependencies by field injection. It reports pause and resume events to RunnerAnalyticsManager
 * through sendAnalyticsEvent. While attached to a host that implements TransitionListener, it
 * tells that host when enter and exit animations start and end. Status bar helpers set the icon
 * appearance and background colour for a given window.
 */
package com.nortavo.neighborfavor.runner.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.AnalyticsEventSender
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import javax.inject.Inject
import app.module.TransitionListener

abstract class FavorFragment : Fragment, Trackable {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var favorRepository: FavorRepository

    @Inject
    lateinit var marketRepository: MarketRepository

    @Inject
    lateinit var preferencesManager: PreferenceStore

    @Inject
    lateinit var firebaseAnalyticsPlatform: AnalyticsManager

    @Inject
    lateinit var runnerAnalyticsManager: RunnerAnalyticsManager

    private var navigationListener: TransitionListener? = null

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * Returns a new empty Bundle on every access unless overridden; onResume passes it to
     * trackAttributes.
     */
    open val screenArguments: Bundle
        get() = Bundle()

    /**
     * Falls back to an empty string when getAnalyticsScreen gives no screen, so the result is
     * never null.
     */
    open fun getScreenId(): String {
        return getAnalyticsScreen()?.screenId ?: ""
    }

    open fun getHostActivity(): Activity {
        return requireActivity()
    }

    override fun getScreenId2(): String? = getScreenId()

    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    override fun getContext2(): Context = getHostActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host is not a TransitionListener, which
        // turns off transition callbacks for this fragment.
        navigationListener = context as? TransitionListener
    }

    open fun getAnalyticsScreen(): AnalyticsScreenId? = null

    /**
     * Reads the observable's current value once, so it is null when no favor is current or the
     * value is not set.
     */
    open val currentFavorId: String?
        get() = favorRepository.currentFavorObservable().value?.favorId

    /**
     * color is a colour resource id, resolved against the root view's context. iconsDark true asks
     * for dark icons and false for light ones.
     */
    fun setStatusBarColor(window: Window, rootView: View, color: Int, iconsDark: Boolean) {
        if (iconsDark) {
            setDarkStatusBarIcons(rootView)
        } else {
            setLightStatusBarIcons(rootView)
        }
        window.statusBarColor = ContextCompat.getColor(rootView.context, color)
    }

    /**
     * Switches the status bar icons to dark, unless night mode is on.
     */
    fun setDarkStatusBarIcons(rootView: View) {
        // Masking uiMode keeps only the night bits, so the comparisons below test night mode
        // alone.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val controller = WindowInsetsControllerCompat(requireActivity().window, rootView)
        // In night mode (UI_MODE_NIGHT_YES) the appearance is left unchanged, so the status bar
        // keeps whatever icon style it had before.
        if (nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED || nightMode == Configuration.UI_MODE_NIGHT_NO) {
            controller.isAppearanceLightStatusBars = true
        }
    }

    private fun setLightStatusBarIcons(rootView: View) {
        WindowInsetsControllerCompat(requireActivity().window, rootView).isAppearanceLightStatusBars = false
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {

        val listener = navigationListener
        // Returning null when no listener is attached or no animation resource is given lets the
        // fragment framework use its own handling, and no transition callbacks fire.
        if (listener == null || nextAnim == 0) {
            return null
        }

        val animation = AnimationUtils.loadAnimation(activity, nextAnim)
        // The callbacks read the navigationListener field when they run rather than the captured
        // local, so an animation that ends after onDetach reports nothing.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                navigationListener?.onTransitioningChanged(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                navigationListener?.onTransitioningChanged(false)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return animation
    }

    /**
     * Clearing the reference keeps a detached fragment from notifying, or holding on to, its
     * former host.
     */
    override fun onDetach() {
        super.onDetach()
        navigationListener = null
    }

    /**
     * Sends an analytics event with the specified handler, logging any exception.
     */
    protected fun sendAnalyticsEvent(analyticEventHandler: AnalyticsEventSender) {
        // Exceptions thrown by the handler are logged and not rethrown. This includes a null
        // installationId reaching a handler that asserts it is non-null, so a failed event never
        // stops the lifecycle callback that sent it.
        try {
            val userId = accountManager.currentUser?.id
            val marketId = marketRepository.currentMarket?.id
            val installationId: String? =
                preferencesManager.installationIdPreference.get()

            // The fourth argument is always an empty string, so handlers receive a non-null value
            // in that position.
            analyticEventHandler.sendEvent(userId, marketId, installationId, "")
        } catch (e: Exception) {
            LogHelper.logException(e, "Error sending event")
        }
    }

    override fun onPause() {
        super.onPause()

        if ( getScreenId() != null) {
            // Sends the fragment itself to trackPause, with the user, market and installation ids
            // collected by sendAnalyticsEvent.
            sendAnalyticsEvent {userId, marketId, installationId, favorId ->
                runnerAnalyticsManager.trackPause(this, userId, marketId, installationId!!, favorId!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if ( getScreenId() != null) {
            sendAnalyticsEvent {userId, marketId, installationId, favorId ->
                runnerAnalyticsManager.trackAttributes(this, userId, marketId, installationId!!, favorId!!, screenArguments)
            }
        }
    }


}
