/*
 * Sets an HttpURLConnection connect timeout that grows with the attempt count held in the shared
 * EventRecord. The base timeout and scale are read from the SDK settings between prepare and
 * release.
 */
package app.events;

import com.forter.mobile.fortersdk.SdkSettings;

import java.net.HttpURLConnection;

public class TimeoutConfigurer implements EventMarker {
    public final SdkSettings sdk;
    public final EventRecord timeoutState;

    public TimeoutConfigurer(final SdkSettings sdk, final EventRecord timeoutState) {
        this.sdk = sdk;
        this.timeoutState = timeoutState;
    }

    public void applyTimeout(final HttpURLConnection connection) {
        final SdkSettings settings = sdk;
        final EventRecord state = timeoutState;

        settings.prepare();
        float scale = settings.core.getScale();
        int baseTimeout = settings.core.getBaseTimeout();

        float timeout;
        final int attempts = state.refCount.get();
        final float previous = state.score;
        // Zero attempts uses the base, and a positive count grows the previous value by scale:
        // with base 1000 and scale 0.5 this gives 1000, then 1500, then 2250 ms. A negative count
        // keeps the previous value.
        if (0 == attempts){
            timeout = baseTimeout;
        }
        else if (attempts > 0) {
            timeout = previous + previous * scale;
        }
        else {
            timeout = previous;
        }

        state.score = timeout;
        connection.setConnectTimeout(Math.round(timeout));
        settings.core.release();
    }
}
