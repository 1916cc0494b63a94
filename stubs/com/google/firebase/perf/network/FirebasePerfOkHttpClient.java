// Stand-in for Firebase Performance's OkHttp call wrapper (firebase-perf, not served by any registry
// here). No performance service is at hand: the call is executed as given.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
