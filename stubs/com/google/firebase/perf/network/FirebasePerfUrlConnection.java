// Stand-in for Firebase Performance's URL-connection wrapper (firebase-perf, not served by any
// registry here). No performance service is at hand: the connection is handed back unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return (URLConnection) connection;
    }
}
