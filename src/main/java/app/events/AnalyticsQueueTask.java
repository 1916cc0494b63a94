/*
 * Builds and enqueues one analytics request for each override of the "analytics" feature, once
 * ForterManager.isReady passes, the engine is started and the throttle has elapsed. Each URL
 * template gets the site ID, a checked mobile UID and a fresh random UUID substituted in. The
 * request then goes onto the engine's request queue with that queue's callback.
 */
package app.events;

import android.content.Context;

import app.ids.FallbackIdProvider;
import app.security.RootDetection;

import java.net.IDN;
import java.util.UUID;

public class AnalyticsQueueTask implements Runnable {
    public final ForterManager client;
    public final Context context;

    public AnalyticsQueueTask(final ForterManager c, final Context ctx) {
        client = c;
        context = ctx;
    }

    @Override
    public void run() {
        if (ForterManager.isReady(client)) {
            final SdkCore engine = SdkCore.instance;
            final Context ctx = context;
            // At most one analytics round every 1.5 seconds.
            if (engine.isStarted() && engine.lastAnalyticsTime + 1500L <= System.currentTimeMillis()) {
                // The timestamp is updated before any request is built, so a round that enqueues
                // nothing still blocks the next one for 1.5 seconds.
                engine.lastAnalyticsTime = System.currentTimeMillis();
                final FeatureConfig analyticsConf = engine.configStore.getFeature("analytics");
                // Requests are built only when the feature exists and ConfigParser.isServerError
                // accepts its priority.
                if (analyticsConf != null && ConfigParser.isServerError(analyticsConf.priority)) {
                    final ConfigOverride[] calls = analyticsConf.overrides;
                    final int length = calls.length;
                    for (int i = 0; i < length; i++) {
                        final ConfigOverride call = calls[i];
                        String.format("Queueing analytics call to %s", call.name);
                        final String urlTemplate = call.url;
                        final RequestQueue queue = engine.requestQueue;
                        try {
                            final SdkCore current = SdkCore.instance;
                            final RootDetection sdkConfig;
                            // The config reference is read while holding the engine instance's
                            // lock.
                            synchronized (current) {
                                sdkConfig = current.sdkConfig;
                            }
                            String mobileUid = sdkConfig.getMobileUid();
                            // The UID must pass IDN.toASCII with STD3 rules. If that throws, the
                            // ID from FallbackIdProvider is tried instead; a fallback that also
                            // fails the check gives "error-no-ids", and an exception while getting
                            // the fallback gives "error-ex".
                            try {
                                IDN.toASCII(mobileUid, IDN.USE_STD3_ASCII_RULES);
                            } catch (final Exception e) {
                                try {
                                    mobileUid = FallbackIdProvider.getId(ctx);
                                    try {
                                        IDN.toASCII(mobileUid, IDN.USE_STD3_ASCII_RULES);
                                    } catch (final Exception e1) {
                                        mobileUid = "error-no-ids";
                                    }
                                } catch (final Exception e1) {
                                    e1.getMessage();
                                    mobileUid = "error-ex";
                                }
                            }
                            final String siteId = sdkConfig.getSiteId();
                            final String requestId = UUID.randomUUID().toString();
                            // Example: template "p?s=#SID#&m=#MID#&g=#GID#" with site ID "S1" and
                            // UID "U1" becomes "p?s=S1&m=U1&g=" followed by the new UUID; every
                            // occurrence of each marker is replaced.
                            final String url = urlTemplate.replace("#SID#", siteId).replace("#MID#", mobileUid).replace("#GID#", requestId);
                            // An exception while building or enqueuing one request skips only that
                            // override, and the loop continues with the rest.
                            queue.enqueue(new AnalyticsRequest(url, queue.callback));
                        } catch (final Exception e) {
                        }
                    }
                }
            }
        }
    }
}
