/*
 * Acts as the client builder for the internal sign-in API that SignInApis registers. buildClient
 * treats the options object as a BonusStatusOverlayEvent, so options of any other non-null type
 * fail with ClassCastException at that cast.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;
import app.signinclient.SignInClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class PendingClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        BonusStatusOverlayEvent event = (BonusStatusOverlayEvent) options;
        int value = SignInClientImpl.CONSTANT_VALUE;
        throw null;
    }
}
