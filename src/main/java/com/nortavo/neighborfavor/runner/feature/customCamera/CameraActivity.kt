/*
 * Hosts the custom camera flow as a navigation graph under a toolbar, for one favor whose id must
 * arrive in the launching intent. onCreate inflates the layout, reads the id, then wires the
 * toolbar and navigation in that order. A destination listener swaps the toolbar between a close
 * icon on the viewfinder and a back arrow on the preview, and turns a back-press callback on or
 * off to match. Both toolbar actions and the enabled system back log an analytics event tagged
 * with the favor id.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import app.databinding.ContainerBinding

class CameraActivity : Hilt_CameraActivity() {
    private lateinit var binding: ContainerBinding
    private var toolbar: Toolbar? = null
    /**
     * Set once in onCreate from the intent; the analytics helpers read it, so they must not run
     * before onCreate.
     */
    private lateinit var currentFavorId: String

    private fun initToolbar() {
        toolbar = binding.toolbar
    }

    /**
     * Tags the event with the favor id under "favor_id" so the back press can be tied to that
     * favor.
     */
    private fun trackBackArrowPress() {
        val params = Bundle().apply {
            putString("favor_id", currentFavorId)
        }
        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = AnalyticsScreenId.DELIVERY_PHOTO_CAPTURE,
            analyticsElement = AnalyticsElement(
                elementId = AnalyticsElementId.BACK_ARROW_BUTTON,
                eventId = AnalyticsEventId.BACK_ARROW_PRESS,
            ),
            extraParameters = params,
        )
    }

    /**
     * Called from both the toolbar close icon and the system back callback, so either exit logs
     * the same close event.
     */
    private fun trackCloseButtonPress() {
        val params = Bundle().apply {
            putString("favor_id", currentFavorId)
        }
        firebaseAnalyticsPlatform.logEvent2(
            analyticsScreenId = AnalyticsScreenId.DELIVERY_PHOTO_CAPTURE,
            analyticsElement = AnalyticsElement(
                elementId = AnalyticsElementId.CLOSE_BUTTON,
                eventId = AnalyticsEventId.CLOSE_BUTTON_PRESS,
            ),
            extraParameters = params,
        )
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Tying the callback to this activity removes it when the activity is destroyed.
        val closeCallback = onBackPressedDispatcher.addCallback(this@CameraActivity, enabled = false) {
            trackCloseButtonPress()
            setResult(20003)
            finish()
        }
        // Destinations other than these two leave the toolbar icon and the callback state as they
        // were.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.viewFinderFragment -> {
                    toolbar?.apply {
                        setNavigationIcon(R.drawable.ic_close_white)
                        setNavigationOnClickListener { onCloseButtonClicked() }
                    }
                    // System back on the viewfinder logs and finishes like the close button.
                    closeCallback.isEnabled = true
                }
                R.id.previewFragment -> {
                    // Turning the callback off here keeps system back on the preview from closing
                    // the whole activity.
                    closeCallback.isEnabled = false
                    toolbar?.apply {
                        setNavigationIcon(R.drawable.ic_back)
                        // The captured controller lets the arrow pop the preview and return to the
                        // viewfinder.
                        setNavigationOnClickListener { onBackArrowClicked(navController) }
                    }
                }
            }
        }
    }

    /**
     * Same steps as the close callback, so the caller receives result 20003 whichever way the user
     * closes.
     */
    private fun onCloseButtonClicked() {
        trackCloseButtonPress()
        setResult(20003)
        finish()
    }

    private fun onBackArrowClicked(navController: NavController) {
        trackBackArrowPress()
        navController.navigateUp()
    }

    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBinding.inflate(layoutInflater)

        // Throws IllegalArgumentException when the extra is missing, so launch through start,
        // which always sets it.
        currentFavorId = requireNotNull(intent.getStringExtra(FAVOR_ID))

        setContentView(binding.root)
        // The toolbar must be assigned first because the destination listener may run as soon as
        // it is added and reads toolbar then.
        initToolbar()
        setupNavigation()
    }

    companion object {
        private const val FAVOR_ID: String = "favor_id"

        /**
         * Starts for a result with request code 10003, putting the favor id under the same key
         * onCreate reads.
         */
        fun start(activity: Activity, favorId: String) {
            activity.startActivityForResult(
                Intent(activity, CameraActivity::class.java).apply {
                    putExtra(FAVOR_ID, favorId)
                },
                10003,
            )
        }
    }
}
