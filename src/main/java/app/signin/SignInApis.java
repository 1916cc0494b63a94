/*
 * Holds the sign-in Api descriptors. Each Api pairs a name with a client builder and its own
 * ClientKey: SIGN_IN_API uses SignInClientFactory and SIGN_IN_INTERNAL_API uses
 * PendingClientFactory. The static block runs after the field initializers above it, so both
 * builders and keys already exist when the Api objects are made.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new SignInClientFactory();
    static final Api.AbstractClientBuilder INTERNAL_CLIENT_BUILDER = new PendingClientFactory();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    public static final Api SIGN_IN_API;
    public static final Api SIGN_IN_INTERNAL_API;

    static {
        SIGN_IN_API = new Api("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
        SIGN_IN_INTERNAL_API = new Api("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
    }
}
