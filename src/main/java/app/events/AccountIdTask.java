/*
 * Records an account identifier once ForterManager.isReady passes, then sends an ACCOUNT_ID_ADDED
 * track event with the immediate flag set. A merchant account ID is written to the running
 * engine's config; any other ID type goes into the shared AccountIdRegistry map while holding a
 * lock on that class.
 */
package app.events;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.TrackType;

public class AccountIdTask implements Runnable {
    public final ForterAccountIDType accountIdType;
    public final String accountId;
    public final ForterManager client;

    public AccountIdTask(final ForterManager c, final ForterAccountIDType idType, final String acId) {
        client = c;
        accountIdType = idType;
        accountId = acId;
    }

    @Override
    public void run() {
        if (ForterManager.isReady(client)) {
            final SdkCore engine = SdkCore.instance;
            // No track event is sent if the engine isn't started or the registry write throws.
            if (accountIdType == ForterAccountIDType.MERCHANT_ACCOUNT_ID) {
                if (!engine.isStarted()) {
                    return;
                }
                engine.sdkConfig.setAccountId(accountId);
            } else {
                synchronized (AccountIdRegistry.class) {
                    try {
                        AccountIdRegistry.ids.put(accountIdType, accountId);
                    } catch (final Exception e) {
                        return;
                    }
                }
            }
            engine.sendEvent(new TrackEvent(System.currentTimeMillis(), TrackType.ACCOUNT_ID_ADDED), true);
        }
    }
}
