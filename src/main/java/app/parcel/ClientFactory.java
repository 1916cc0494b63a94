/*
 * Creates an ApiClient for a given context, looper and settings. It takes the account name, scopes
 * and client id from the options object it receives, falling back to a default Options when none
 * is given.
 */
package app.parcel;

import android.content.Context;
import android.os.Looper;

import app.client.ApiClient;
import app.clientsettings.ClientConfig;

final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override // com.google.android.gms.common.api.a_2.a_3
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, ClientConfig settings,
            Object optionsObject, com.google.android.gms.common.api.c_2.a_2 callbacks,
            com.google.android.gms.common.api.c_2.b_2 listener) {
        // A non-null object of any other type makes this cast throw ClassCastException.
        AssignmentRouter.Options options = (AssignmentRouter.Options) optionsObject;
        // A null options object is replaced by Options built with null, so the field reads below
        // always have an object to read from.
        if (options == null) {
            options = new AssignmentRouter.Options(null);
        }
        return new ApiClient(context, looper, settings, callbacks, listener, options.accountName, options.scopes, options.clientId);
    }
}
