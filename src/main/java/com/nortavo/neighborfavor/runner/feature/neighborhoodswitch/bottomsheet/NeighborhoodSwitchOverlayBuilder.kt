/*
 * Turns a neighborhood overlay binding into the switch-neighborhood view. It hides the hotspot
 * group, the inset card list and the bottom card's run-duration, close and button views, and fades
 * and slides the looking-for-favors layout up and out. It then sets Compose content on the bottom
 * card: a NeighborhoodSwitchPanel inside FeatureScreenRoot, AppTheme and a Surface. The panel gets
 * the decision's content and the click callback given to the constructor. The private animation
 * helper is called only from buildView.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.compose.material3.Surface
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import app.databinding.NeighborhoodOverlayBinding
import androidx.navigation.NavController
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.NeighborhoodSwitchDecision
import theme.AppTheme

/**
 * Multiplier on the view's height for the upward slide: a 200 px tall view ends at translationY
 * -220, slightly past its own height.
 */
private const val LOOKING_FOR_FAVOR_MOVE_FACTOR = 1.1F

internal class NeighborhoodSwitchOverlayBuilder(
    private val decision: NeighborhoodSwitchDecision,
    private val analyticsTracker: AnalyticsTracker,
    private val navController: NavController,
    private val onCtaClick: (SwitchNeighborhoodAction) -> Unit,
) {
    private fun animateLookingForFavorsAway(view: View) {
        // The ViewPropertyAnimator is shared per view, so this listener replaces any listener set
        // earlier on the same view's animator.
        view.animate()
            .alpha(0f)
            .translationY(-view.height * LOOKING_FOR_FAVOR_MOVE_FACTOR)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The view is restored after hiding so it can be shown again later.
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1f
                    view.translationY = 0f
                }
                // Cancel resets alpha and offset but leaves visibility unchanged, so a cancelled
                // hide leaves the layout showing at full opacity.
                override fun onAnimationCancel(animation: Animator) {
                    view.alpha = 1f
                    view.translationY = 0f
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    fun buildView(
        context: Context,
        binding: NeighborhoodOverlayBinding,
    ) {
        binding.apply {
            // The hotspot group is hidden at once, unlike the animated looking-for-favors layout.
            overlayNeighborhoodHotspotGroup.visibility = View.GONE

            animateLookingForFavorsAway(overlayNeighborhoodLookingForFavorsLayout)
            overlayInsetCardListLayout.neighborhoodInsetCardList.visibility = View.GONE
            overlayBottomCardLayout.neighborhoodBottomCardRunDuration.visibility = View.GONE
            overlayBottomCardLayout.neighborhoodBottomCardClose.visibility = View.GONE
            overlayBottomCardLayout.neighborhoodBottomCardButton.visibility = View.GONE

            overlayBottomCardLayout.setBottomCardContent {
                // The tracker, nav controller and screen name go to FeatureScreenRoot, which wraps
                // the themed panel.
                FeatureScreenRoot(
                    navController = navController,
                    screenName = "switch_neighborhood",
                    analyticsTracker = analyticsTracker,
                ) {
                    AppTheme {
                        Surface(
                            color = AppTheme.colors.background,
                        ) {
                            // Content is read from decision.content on each recomposition;
                            // clicks go to the builder's own onCtaClick.
                            NeighborhoodSwitchPanel(
                                content = decision.content,
                                onCtaClick = onCtaClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
