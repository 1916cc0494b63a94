package com.alvotia.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker {
    public NetworkChecker(Context context) {
        AppContext.init(context);
    }

    public static void requireConnected(Context context) throws NotConnectedException {
        Validations.checkNotNull(context);
        if (!isConnected(context)) {
            throw new NotConnectedException();
        }
    }

    public static boolean isConnected(Context context) {
        Validations.checkNotNull(context);
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public boolean isConnectedNow() {
        return isConnected(AppContext.getContext());
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        Validations.checkNotNull(context);
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
