/*
 * Wraps SubscriptionInfo.getCarrierId, which Android provides from API level 29 onward.
 */
package app.events;

import android.telephony.SubscriptionInfo;

public final class SubscriptionCarrierHelper {
    public static int getCarrierId(final SubscriptionInfo subscription) {
        return subscription.getCarrierId();
    }
}
