/*
 * Declares the two operations a sign-in client adds to Api.Client: clearing its session and
 * delivering a result to SignInCallbacks.
 */
package app.signin;

import app.signinclient.SignInCallbacks;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {

    void clearSession();

    void deliverResult(SignInCallbacks callbacks);

}
