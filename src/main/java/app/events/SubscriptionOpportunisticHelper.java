/*
 * Wraps SubscriptionInfo.isOpportunistic, which Android provides from API level 29 onward.
 */
package app.events;

import android.telephony.SubscriptionInfo;

public final class SubscriptionOpportunisticHelper {
    public static boolean isOpportunistic(final SubscriptionInfo subscription) {
        return subscription.isOpportunistic();
    }
}
