/*
 * HttpRequest subclass that passes the context and session to its parent, then applies
 * RequestOptions.defaults().
 */
package com.alvotia.core;

import android.content.Context;

public class SessionStore extends HttpRequest {

    public SessionStore(Context context, String session) {
        super(context, session);
        setOptions(RequestOptions.defaults());
    }
}
