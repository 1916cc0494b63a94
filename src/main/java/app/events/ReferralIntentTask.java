/*
 * Turns the data URI of an activity's intent into a referrer track event and passes it to the
 * shared manager, off the caller's thread. The task returns early when the referral feature config
 * reports priority, and errors inside are logged through the manager instead of being thrown.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;

import com.forter.mobile.fortersdk.models.TrackType;

public class ReferralIntentTask implements Runnable {
    public final Intent intent;
    public ReferralIntentTask(final Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (this.intent != null) {
                try {
                    final FeatureConfig featureConfig = ConfigProvider.getFeature("referralEvent");
                    if ((featureConfig != null) && featureConfig.hasPriority()) {
                        return;
                    }

                    final Uri uri = intent.getData();

                    if (uri != null) {
                        final TrackEvent trackEvent = new TrackEvent(System.currentTimeMillis(), TrackType.REFERRER, uri.toString());
                        ForterManager.getInstance().trackEvent(trackEvent);
                    }
                } catch (final Throwable e) {
                    // The outer catch also swallows anything logMessage throws, so run never
                    // passes an exception to its executor.
                    ForterManager.getInstance().logMessage("generateAndQueueReferralEvent failed: " + e);
                }
            }
        } catch (final Throwable ignore) {
        }
    }
}
