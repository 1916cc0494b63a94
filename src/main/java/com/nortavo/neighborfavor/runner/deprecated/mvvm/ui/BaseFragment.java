/*
 * Base fragment that reports pause and resume analytics for fragments with a screen id. It also
 * reports enter and exit animations to a host activity that implements TransitionListener. The
 * listener is taken in onAttach, used by onCreateAnimation to mark transitions as running or
 * finished, and dropped in onDetach. sendAnalyticsEvent gathers the analytics ids, and it logs and
 * swallows any exception so a lifecycle callback is not interrupted.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import app.module.TransitionListener;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.AnalyticsEvent;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxFragment;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import javax.inject.Inject;

import user.User2;

@Deprecated
public abstract class BaseFragment extends RxFragment implements AnalyticsEvent {

    /**
     * Null when the host activity is not a TransitionListener or when the fragment is detached.
     */
    private TransitionListener navigationListener;

    @Inject
    protected AccountManager accountManager;

    @Inject
    protected MarketRepository marketRepository;

    @Inject
    protected PreferenceStore preferencesManager;

    @Inject
    protected RunnerAnalyticsManager runnerAnalyticsManager;

    protected void sendAnalyticsEvent(AnalyticsEventSender eventSender) {
        try {
            final User2 currentUser = accountManager.getCurrentUser();
            final String currentUserId = currentUser == null ? null : currentUser.getId();
            final Market currentMarket = marketRepository.getCurrentMarket();
            final String currentMarketId = currentMarket != null ? currentMarket.getId() : null;
            // User and market ids may be null, and the query string passed on is always empty.
            final String installationId = preferencesManager.getInstallationIdPreference().getValue();

            // TODO: have a query param builder to provide more info to Ga.
            eventSender.sendEvent(currentUserId, currentMarketId, installationId, "");
        } catch (Exception e) {
            LogHelper.logException(e, "Error sending event");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement TransitionListener leaves the listener null, which
            // turns off the animation hook below.
            navigationListener = (TransitionListener) context;
        } catch (ClassCastException e) {
            // This is okay(most cases), but some things like listening for animation changes may
            // not work as expected.
            navigationListener = null;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null leaves the transition to the framework's own handling; nextAnim 0 means
        // no animation resource was given.
        if (navigationListener == null || nextAnim == 0 || getParentFragment() instanceof NeighborhoodsRootMapFragment) {
            // Nothing to animate, no listener, or hosted by the neighborhoods map.
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        // The host sees true when the animation starts and false when it ends, so it knows a
        // transition is running in between.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BaseFragment.this.navigationListener.onTransitioningChanged(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BaseFragment.this.navigationListener.onTransitioningChanged(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing here stops the fragment from holding the activity after detach.
        navigationListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen id check sits here, so the analytics helpers below do not repeat it.
        if(getScreenId2() != null) {
            sendAnalyticsEvent(this::onPauseAnalytics);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getScreenId2() != null) {
            sendAnalyticsEvent(this::onResumeAnalytics);
        }
    }

    @Override
    public Activity getContext2() {
        // Null when the fragment is not attached to an activity.
        return getActivity();
    }

    private void onPauseAnalytics(String userId, String marketId, String installationId, String queryParam) {
        runnerAnalyticsManager.trackPause(this, userId, marketId, installationId, queryParam);
    }

    private void onResumeAnalytics(String userId, String marketId, String installationId, String queryParam) {
        // Passes an empty query string directly, which matches what sendAnalyticsEvent always
        // supplies.
        runnerAnalyticsManager.trackFavorLink(this, userId, marketId, installationId, "", getEventName());
    }
}
