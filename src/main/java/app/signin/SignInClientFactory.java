/*
 * Builds SignInClientImpl instances for SIGN_IN_API. It passes the context, Looper, settings,
 * callbacks and listener straight through, together with a Bundle that
 * SignInClientImpl.createBundle derives from the same settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import app.common.ClientSettings;
import app.signinclient.SignInClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Options of any other non-null type fail here with ClassCastException.
        SignInOptions signInOptions = (SignInOptions)options;
        return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.createBundle(settings), callbacks, listener);
    }
}
